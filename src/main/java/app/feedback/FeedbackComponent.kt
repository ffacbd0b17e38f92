package app.feedback

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of FeedbackActivity. */
class FeedbackComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
