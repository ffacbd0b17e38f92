package app.enummap

import android.widget.FrameLayout
import android.widget.TextView

/** The views of the map's price marker (ReminderCardView of any type but 1): the price and the background its level tints. */
class PriceMarkerBinding(val priceTV: TextView, val priceBackground: FrameLayout)
