/*
 * Maps the button index given at construction to a telemetry action: 0 enables telemetry, 1 opens
 * the telemetry link, and any other value disables it. Each branch then cancels the dialog.
 */
package app.attribution

import android.content.DialogInterface

class TelemetryClickListener(
    val owner: AttributionDialog,
    val which: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The onClick parameter which is ignored; only the constructor value picks the branch.
        when (this.which) {
            0 -> {
                // A null telemetry skips the state change, but the dialog still closes.
                owner.telemetry?.setUserTelemetryRequestState(true)
                dialog.cancel()
            }
            1 -> {
                // R.string.mapbox_telemetryLink
                owner.openUrl(owner.context.resources.getString(2131952145))
                dialog.cancel()
            }
            else -> {
                owner.telemetry?.setUserTelemetryRequestState(false)
                dialog.cancel()
            }
        }
    }
}
