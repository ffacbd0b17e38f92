/*
 * Draws one saved location's row through two overloads. The lowered caller passes untyped
 * callbacks and its composer, and the first overload adapts them and calls the composable. In the
 * row, isEditable decides three things: what a tap does, whether a checkbox shows, and whether the
 * name is a text field with a rename button or plain text. The description, the optional
 * unsubscribe button and the favourite toggle always follow.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.SaveableLocation
import app.subscription.LocationRef
import app.theme.AppColors
import m0.compose
import nl.qualadex.one.R

/** A saved location's row of the saved locations' list (app/charging/ui/LocationItemContent.kt). */
object LocationItemComponents {
    /** [LocationItem] as the lowered list item calls it, with its composer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LocationItem(
        location: SaveableLocation, isEditable: Boolean, isSelected: Boolean, isFavoriteLimitReached: Boolean,
        subscription: LocationRef?, onItemClick: () -> Any?, onFavoriteChange: (Any?) -> Any?, onNameClick: () -> Any?,
        onRename: (Any?) -> Any?, onSubscriptionChange: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int,
    ) = composer.compose {
        // The lambdas give the untyped callbacks the composable's parameter types; whatever
        // onItemClick and the others return is dropped.
        LocationItem(
            location, isEditable, isSelected, isFavoriteLimitReached, subscription, { onItemClick() }, { onFavoriteChange(it) },
            { onNameClick() }, { onRename(it) }, { onSubscriptionChange(it) }, modifier,
        )
    }

    /**
     * One place: out of edit mode a tap opens it ([onItemClick]); in edit mode a tap or its box
     * selects it ([onNameClick]) and its name is edited and renamed. A fourth favourite isn't
     * offered, and a charger's availability alert is ended here.
     */
    @Composable
    fun LocationItem(
        location: SaveableLocation, isEditable: Boolean, isSelected: Boolean, isFavoriteLimitReached: Boolean,
        subscription: LocationRef?, onItemClick: () -> Unit, onFavoriteChange: (Boolean) -> Unit, onNameClick: () -> Unit,
        onRename: (String) -> Unit, onSubscriptionChange: (LocationRef) -> Unit, modifier: Modifier = Modifier,
    ) {
        // The click handler is picked from isEditable at each composition, so switching mode
        // recomposes the row with the other callback.
        Row(modifier.fillMaxWidth().clickable(onClick = if (isEditable) onNameClick else onItemClick).padding(vertical = 8.dp)) {
            // The checkbox ignores the value it reports and calls onNameClick, so the caller owns
            // isSelected and must flip it there.
            if (isEditable) Checkbox(checked = isSelected, onCheckedChange = { onNameClick() })
            Column(Modifier.weight(1f)) {
                if (isEditable) {
                    // The draft name is keyed on location.title: when the stored title changes,
                    // for example after a rename, the draft resets to it. Typing only changes this
                    // local state until the rename button sends it.
                    var title by remember(location.title) { mutableStateOf(location.title) }
                    OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true, modifier = Modifier.testTag("saved_location_title"))
                    TextButton(onClick = { onRename(title) }) { Text(stringResource(R.string.saved_locations_rename)) }
                } else {
                    Text(location.title, color = AppColors.textPrimary)
                }
                Text(location.description, color = AppColors.textSecondary)
                // The unsubscribe button shows only while a subscription ref is given, and it
                // hands that same ref back to onSubscriptionChange.
                if (subscription != null) {
                    TextButton(onClick = { onSubscriptionChange(subscription) }) { Text(stringResource(R.string.saved_locations_unsubscribe)) }
                }
            }
            // A favourite can always be removed, but a non-favourite can be added only while
            // isFavoriteLimitReached is false. The click sends the inverted flag.
            TextButton(onClick = { onFavoriteChange(!location.isFavourite) }, enabled = location.isFavourite || !isFavoriteLimitReached) {
                Text(stringResource(if (location.isFavourite) R.string.saved_locations_unfavorite else R.string.saved_locations_favorite))
            }
        }
    }
}
