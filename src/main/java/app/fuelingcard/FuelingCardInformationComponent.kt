package app.fuelingcard

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of FuelingCardInformationActivity. */
class FuelingCardInformationComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
