/*
 * For kind 0, run with an SQLiteConnection, sets the title of the saved location whose id matches,
 * with first as the title and second as the id. Any other kind passes first and second, joined
 * with a comma and a space, to s_2.e on a semantics receiver.
 */
package app.dispatch2

import T0.s_2
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SavedLocationUpdate(
    val kind: Int,
    val first: String,
    val second: String,
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                val stmt = (param as SQLiteConnection).prepare("UPDATE saved_locations SET title=? WHERE id = ?")
                try {
                    stmt.bindText(1, first)
                    stmt.bindText(2, second)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val modifiers = param as SemanticsPropertyReceiver
                // For example, "Home" and "Work" give the text "Home, Work".
                s_2.e(modifiers, first + ", " + second)
            }
        }
        return Unit
    }
}
