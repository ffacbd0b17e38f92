// Stand-in for the Notificare SDK's in-app messages (re.notifica.iam.ui), which no registry serves. No in-app
// message screen is drawn: the activity closes as soon as it opens.
package re.notifica.iam.ui

import android.app.Activity
import android.os.Bundle

class InAppMessagingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
