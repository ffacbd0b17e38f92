package app.componentmanager

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.ComponentViewModelFactory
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

    private val delegateHelper by lazy {
        l_2((activity as? ComponentActivity)?.defaultViewModelCreationExtras)
    }

    fun component(): Any = created

    fun getDelegateHelper(): l_2 = delegateHelper

    companion object {
        /** The activity's view models come from its component; others from [delegate]. */
        @JvmStatic
        fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val application = activity.application
            if (application !is GeneratedComponentProvider) return delegate
            return ComponentViewModelFactory(application.generatedComponent() as SingletonComponent, delegate)
        }
    }
}
