// A shortened bag; here Ktor's StringValues.forEach over the entries, which Q8.n_2's forEach hands
// back to (so the real forEach can't be called from there).
package he

import io.ktor.util.StringValues

object l_2 {
    /** StringValues' forEach over its entries (Ktor). */
    @JvmStatic
    fun s(values: StringValues, body: Function2<Any?, Any?, Any?>) {
        for ((name, list) in values.entries()) body(name, list)
    }
}
