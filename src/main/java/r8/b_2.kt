package r8

import android.app.Activity
import app.componentmanager.ActivityComponentHolder
import io.sentry.util.l_2

/** ActivityComponentHolder under its shortened name: c() is the component, b() the handle holder. */
class b_2(activity: Activity) : ActivityComponentHolder(activity) {
    fun c(): Any = component()

    fun b(): l_2 = getDelegateHelper()
}
