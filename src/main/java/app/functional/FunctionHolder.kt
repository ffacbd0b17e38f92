/*
 * Holds a ZeroArgFunction that must also be a Lambda; otherwise construction fails.
 */
package app.functional

import app.functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda

class FunctionHolder(zeroArgFunction: ZeroArgFunction) {
    val function: Lambda<*> = zeroArgFunction as Lambda<*>
}
