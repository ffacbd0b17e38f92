/*
 * Each call to the factory returns a new F.I_2 instance built with argument 0.
 */
package ui.layout

val DefaultIntrinsicFactory: () -> F.I_2 = {
    F.I_2(0)
}
