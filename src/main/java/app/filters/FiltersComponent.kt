package app.filters

import android.app.Activity
import app.di.ActivityComponent
import app.di.SingletonComponent

/** The component of MapFiltersActivity. */
class FiltersComponent(singletonComponent: SingletonComponent, activity: Activity) : ActivityComponent(singletonComponent, activity)
