package app.di

import android.app.Activity

/** The component of one activity: it reaches the singleton component's dependencies. */
open class ActivityComponent(val singletonComponent: SingletonComponent, val activity: Activity)
