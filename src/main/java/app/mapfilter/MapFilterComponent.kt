package app.mapfilter

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of MapLegendActivity. */
class MapFilterComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
