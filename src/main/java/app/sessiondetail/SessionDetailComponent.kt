package app.sessiondetail

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of ParkingTransactionSummaryActivity. */
class SessionDetailComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
