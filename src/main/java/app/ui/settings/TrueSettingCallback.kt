/*
 * Calls target.update(true) on every invocation, whatever the Result and whatever value sourceId
 * holds.
 */
package app.ui.settings

import app.data.Repository
import app.data.Result

class TrueSettingCallback(val target: Repository, val sourceId: Int) : (Result) -> Unit {
    override fun invoke(result: Result) {
        when (sourceId) {
            0 -> {
                target.update(true)
            }
            else -> {
                target.update(true)
            }
        }
    }
}
