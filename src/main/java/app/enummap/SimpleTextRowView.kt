/*
 * A LinearLayout that inflates view_simple_text_row at construction, adds it as its only child and
 * keeps the row_text TextView in a TextViewHolder that setText writes to.
 */
package app.enummap

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.textview.TextViewHolder
import nl.qualadex.one.R

class SimpleTextRowView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null) {

    val binding = run {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_simple_text_row, this, false)
        addView(layout)
        val textView = ViewBindings.findChildViewById<TextView>(layout, R.id.row_text)
            ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.row_text)}")
        TextViewHolder(textView)
    }

    /**
     * Writes straight to the bound TextView, so the row shows the last string passed.
     */
    fun setText(text: String) {
        binding.textView.text = text
    }
}
