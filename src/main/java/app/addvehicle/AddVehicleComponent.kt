package app.addvehicle

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of AddVehicleActivity. */
class AddVehicleComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
