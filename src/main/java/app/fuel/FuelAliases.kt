/*
 * Makes the fueling location entity available in this package under the same name.
 */
package app.fuel

typealias FuelingLocationEntity = app.fueling.FuelingLocationEntity
