/*
 * Handles a dialog button press by kind. Kinds 0 and 1 send consent true or false to the owner's
 * geofencing consent, pass a CallbackHub as the result callback, and cancel the dialog. Any other
 * kind stores a notification action on the pg.i_2 host and requests the camera permission through
 * its j.
 */
package app.attribution

import android.content.DialogInterface

import re.notifica.models.NotificareNotification

class ConsentClickListener : DialogInterface.OnClickListener {
    val kind: Int
    val owner: Any?
    val target: Any?

    constructor(which: Int, owner: Any?, target: Any?) {
        this.kind = which
        this.owner = owner
        this.target = target
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val attributionDialog = owner as AttributionDialog
                val callback = target as CallbackHub
                // When consent is null nothing is sent, but the dialog is still cancelled.
                attributionDialog.consent?.setUserConsent(true, callback)
                dialog.cancel()
            }
            1 -> {
                val attributionDialog = owner as AttributionDialog
                val callback = target as CallbackHub
                attributionDialog.consent?.setUserConsent(false, callback)
                dialog.cancel()
            }
            else -> {
                // This branch leaves the dialog open.
                val host = owner as pg.i_2
                val action = target as NotificareNotification.Action
                host.e = action
                host.j.a("android.permission.CAMERA")
            }
        }
    }
}
