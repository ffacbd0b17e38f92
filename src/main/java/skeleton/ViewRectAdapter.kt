package skeleton

import android.graphics.Rect
import android.view.View
import skeleton.model.ViewDescription

/**
 * How a skeletonizer has a child described: the view extractor hands its own extract (view, its rect
 * in sample coordinates, the clip, the x and y sample ratios) as this function.
 */
typealias ViewRectAdapter = (View, Rect, Rect, Float, Float) -> ViewDescription
