// Stand-in for the Mapbox attribution plugin's icon view (the button over the map that opens the
// attribution dialog), under the name the plugin's copied view factory gives it: an image view.
// No registry serves the plugin.
package app.attribution

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AttributionIconView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr)
