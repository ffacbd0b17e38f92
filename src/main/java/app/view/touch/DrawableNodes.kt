package app.view.touch

import android.graphics.drawable.Drawable
import skeleton.model.DrawNode
import skeleton.model.ShadowConfig

/** The drawable as a draw node with [shadowConfig], or null when it shows nothing. */
fun Drawable.getDrawNode(shadowConfig: ShadowConfig?): DrawNode? = DrawableInfoUtils.createDrawableInfo(this, shadowConfig)

/** True when the drawable shows nothing. */
fun Drawable.isEmptyDrawable(): Boolean = getDrawNode(null) == null
