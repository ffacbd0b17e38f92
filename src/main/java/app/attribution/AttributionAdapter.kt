/*
 * Renders each Attribution as one list row: ArrayAdapter supplies the row view, then the item's
 * title and url decide the text and its color.
 */
package app.attribution

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class AttributionAdapter(
    context: Context,
    val attributions: List<Attribution>
) : ArrayAdapter<Attribution>(context, 2131558459, attributions) {

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        // The row comes from the layout resource passed to the constructor, and it must contain
        // android.R.id.text1, or the setTextColor call fails on a null view.
        val view = super.getView(i, view, parent)
        val attribution = attributions[i]
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // A row whose url is empty is drawn gray, and any other row uses the color resource, so
        // only rows with a url look different.
        textView.setTextColor(
            if (attribution.url.isEmpty()) Color.GRAY else androidx.core.content.ContextCompat.getColor(
                textView.context,
                2131100203
            )
        )
        textView.text = attribution.title
        return view
    }
}
