package app.dialog

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of FakeRemindersActivity. */
class DialogComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
