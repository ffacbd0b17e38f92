/*
 * A LinearLayout that inflates one of two reminder card layouts at construction, chosen by type.
 * It adds that layout as its single child and builds a holder from views found by ID. If any
 * required view is missing, construction throws a NullPointerException that names the resource.
 */
package app.enummap

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import nl.qualadex.one.R

/**
 * Type 1 inflates view_reminder_card3 and exposes a SelectedPriceMarkerBinding; any other type
 * inflates view_reminder_card2 and exposes a PriceMarkerBinding, so callers must cast binding by type.
 */
class ReminderCardView @JvmOverloads constructor(
    context: Context,
    type: Int,
) : LinearLayout(context, null) {

    /**
     * This is initialised in the constructor after the LinearLayout superclass is set up, so the
     * card views exist once construction returns.
     */
    val binding: Any = when (type) {
        1 -> {
            // attachToRoot is false so that addView below is the one place the card is attached.
            // The returned view is also the card root rather than this, which the lookups need.
            val layout = LayoutInflater.from(context).inflate(R.layout.view_reminder_card3, this, false)
            addView(layout)
            // Each lookup searches only inside the inflated card. The message uses the resource
            // entry name, so a failure says which ID was missing.
            val icon = ViewBindings.findChildViewById<ImageView>(layout, R.id.reminder_card_icon)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_icon)}")
            val title = ViewBindings.findChildViewById<TextView>(layout, R.id.reminder_card_title)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_title)}")
            val container = ViewBindings.findChildViewById<FrameLayout>(layout, R.id.reminder_card_container)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_container)}")
            val content = ViewBindings.findChildViewById<LinearLayout>(layout, R.id.reminder_card_content)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_content)}")
            // Only checked for presence
            ViewBindings.findChildViewById<FrameLayout>(layout, R.id.reminder_card_footer)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_footer)}")
            // The footer is not passed on. The holder receives icon, title, container and content,
            // in that order.
            SelectedPriceMarkerBinding(icon, title, container, content)
        }

        else -> {
            // This branch uses the same inflate-then-add pattern but looks up no icon. Content is
            // checked but not kept, so PriceMarkerBinding holds only title and container.
            val layout = LayoutInflater.from(context).inflate(R.layout.view_reminder_card2, this, false)
            addView(layout)
            val title = ViewBindings.findChildViewById<TextView>(layout, R.id.reminder_card_title)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_title)}")
            val container = ViewBindings.findChildViewById<FrameLayout>(layout, R.id.reminder_card_container)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_container)}")
            // Only checked for presence
            ViewBindings.findChildViewById<LinearLayout>(layout, R.id.reminder_card_content)
                ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.reminder_card_content)}")
            PriceMarkerBinding(title, container)
        }
    }
}
