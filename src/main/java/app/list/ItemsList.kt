package app.list

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.map.ui.MapShortcut

/** The map's shortcuts, one button each, while [visibleWhen]; a tap hands the shortcut to [onAction]. */
@Composable
fun ItemsList(items: List<Any>, visibleWhen: Boolean, onAction: (Any) -> Unit) {
    if (!visibleWhen) return
    Row {
        items.forEach { item ->
            Button(onClick = { onAction(item) }) { Text((item as MapShortcut).saveableLocation.title) }
        }
    }
}
