/*
 * Marks MapView instances as map interop views of type 1, loading the class by name so the handler
 * still works without the Maps library.
 */
package app.view.touch

import android.view.View
import skeleton.model.InteropCategory
import skeleton.ViewSkeletonizer

class MapViewInterop : ViewSkeletonizer() {
    override fun getViewType(view: View) = 1
    private val mapViewClass = try {
        Class.forName("com.google.android.gms.maps.MapView")
    } catch (e: Exception) {
        // Null when the Maps library is absent.
        null
    }
    override fun getViewClass() = mapViewClass
    override fun getSemanticType(view: View) = InteropCategory.MAP
}
