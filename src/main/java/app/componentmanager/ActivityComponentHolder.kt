/*
 * Lazily builds and caches an activity's component. The first component() call needs the
 * application to be a GeneratedComponentProvider, and fails with IllegalStateException otherwise.
 * It then asks the application's singleton component for one, and later calls return that same
 * object.
 */
package app.componentmanager

import android.app.Activity
import androidx.activity.ComponentActivity
import app.di.ActivityComponent
import app.di.SingletonComponent
import app.generatedcomponent.GeneratedComponentProvider
import io.sentry.util.l_2

/**
 * Creates an activity's component from the application's singleton component, once, and holds the
 * SavedStateHandle its view models share.
 */
open class ActivityComponentHolder(private val activity: Activity) {
    private val created by lazy {
        val application = activity.application
        check(application is GeneratedComponentProvider) {
            "The application ${application.javaClass.name} holds no component"
        }
        (application.generatedComponent() as SingletonComponent).activityComponent(activity)
    }

    /**
     * This gets null when the activity isn't a ComponentActivity.
     */
    private val handleHolder by lazy {
        l_2((activity as? ComponentActivity)?.defaultViewModelCreationExtras)
    }

    fun component(): Any = created

    fun getDelegateHelper(): l_2 = handleHolder
}
