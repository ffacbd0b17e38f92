/*
 * Maps Vico's CartesianChartView to view type 2. The class is resolved by name through ClassLookup
 * and is nullable when not found.
 */
package app.view.touch

import android.view.View
import app.support2.ClassLookup

internal class VicoCartesianChartDescriptor : VehicleSelection() {

    private val cartesianChartViewClass: Class<*>? =
        ClassLookup.findClass("com.patrykandpatrick.vico.views.cartesian.CartesianChartView")

    override fun getViewClass(): Class<*>? = cartesianChartViewClass

    override fun getViewType(view: View): Int = 2
}
