package app.presentation.injection

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of SaveLocationActivity. */
class EntrySaveTask(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
