// Stand-in for Smartlook's view-sensitivity hook, named com.smartlook.s3_2 in the code (Smartlook
// is served by no registry). The code only reads the checker; nothing records views.
package com.smartlook

import android.view.View

@Suppress("ClassName")
class s3_2 {
    interface d {
        fun isViewSensitive(view: View): Boolean
    }
}
