// foundation's measure policy of a childless Layout that only paints (an image): it takes the
// smallest size the constraints allow.
package z

import androidx.compose.ui.layout.MeasurePolicy

object S_2 {
    @JvmField
    val a = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
}
