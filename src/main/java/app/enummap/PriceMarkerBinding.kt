package app.enummap

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The views of the map's price marker (ReminderCardView of any type but 1): the price and the background its level tints. */
class PriceMarkerBinding(val priceTV: TextView, val priceBackground: FrameLayout)

/** The views of the selected fuel station's marker (ReminderCardView type 1): the arrow, the price, and the badge and text backgrounds its colour tints. */
class SelectedPriceMarkerBinding(val ivArrow: ImageView, val tvText: TextView, val flBadge: FrameLayout, val llText: LinearLayout)
