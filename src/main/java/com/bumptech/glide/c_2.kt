package com.bumptech.glide

import androidx.compose.ui.text.font.FontStyle
import font.CancelableTask
import font.Font

/**
 * A bag of shortened helpers; each member says what it is.
 */
object c_2 {
    /** The font in resource [resId] with [weight]; a mask without bit 4 marks the italic one. */
    @JvmStatic
    fun c(resId: Int, weight: CancelableTask, mask: Int): Font =
        Font(androidx.compose.ui.text.font.Font(resId, weight.weight, if (mask and 4 == 0) FontStyle.Italic else FontStyle.Normal))
}
