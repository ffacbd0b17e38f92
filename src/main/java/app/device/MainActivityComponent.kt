package app.device

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of MainActivity. */
class MainActivityComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
