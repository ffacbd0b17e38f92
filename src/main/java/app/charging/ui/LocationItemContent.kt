/*
 * Builds one row of a lazy list of saved locations. Each call takes an item scope, an index into
 * locations, a composer and a flag mask, and passes the location at that index to
 * LocationItemComponents.LocationItem. Alongside it go values read from viewModel: edit mode,
 * whether selectedIds holds the location's id, whether three or more favourites exist, and the
 * first subscription whose locationId matches. Five callbacks go with it, each taken from L()
 * unless a check on its captured objects is true or L() gives a0.k.a. The two variants differ only
 * in the variant numbers handed to ListItemLambda, NameLambda and LocationActionCallback, and in
 * their first group key.
 */
package app.charging.ui

import app.components.LocationItemComponents
import app.location.SaveableLocation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import a0.*

class LocationItemContent(
    val locations: List<SaveableLocation>,
    val viewModel: SavedLocationsViewModel,
    val onSelect: F9.c_2,
    val variant: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    // p1 to p4 are cast to LazyItemScope, Number, a0.l_2 and Number. An argument of the wrong type
    // throws ClassCastException before any state is read.
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // Any variant other than 0 takes the else branch, whose callbacks use
        // LocationActionCallback variants 3, 4 and 5 instead of 0, 1 and 2.
        when (variant) {
            0 -> {
                val column = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as a0.l_2
                val mask = (p4 as Number).toInt()

                // Compose change flags for the scope and index parameters
                var changed = if ((mask and 0x6) == 0) (if ((composer as a0.q).g(column)) 4 else 2) or mask else mask
                // The 0x30 bits do the same for the index. Mask 0 with e(index) false adds 16, so
                // changed becomes 0x12.
                if ((mask and 0x30) == 0) {
                    changed = changed or (if ((composer as a0.q).e(index)) 32 else 16)
                }
                // This is false only when the masked bits equal exactly 0x92, which needs the 0x80
                // bit from mask. Mask 0x80 with both checks false gives 0x92, so it is false. With
                // g true it gives 0x94, masked to 0x90, so it is true. Mask 0 gives 0x12, which is
                // also true.
                val shouldCompose = (changed and 0x93) != 0x92
                // Bit 0x01 comes only from mask, since the values added above are 2, 4, 16 or 32.
                val force = changed and 1
                val composerImpl = composer as a0.q
                // When O returns false, control goes to R() and nothing from locations or
                // viewModel is read.
                if (composerImpl.O(force, shouldCompose)) {
                    // locations[index] throws IndexOutOfBoundsException when index is negative or
                    // not below locations.size, so the caller's index range must match this list.
                    val location =
                        locations[index]
                    // Every X call in this branch has a later p(false). The one after LocationItem
                    // balances this X(-2123025653), and the others balance the five callback
                    // groups.
                    composerImpl.X(-2123025653)
                    val isEditable = viewModel.getUiState().isEditable
                    // selectedIds is matched on location.id, so two locations sharing an id show
                    // the same selection.
                    val isSelected =
                        viewModel.selectedIds
                            .contains(location.id)
                    // The limit reads as reached at three or more favourites.
                    val isFavoriteLimitReached =
                        viewModel.getUiState().favoriteLocations.size >= 3
                    // firstOrNull keeps the first LocationRef whose locationId equals location.id
                    // and yields null when none match; later duplicates are ignored.
                    val subscription =
                        viewModel.getUiState().zalriVanSubscriptions
                            .firstOrNull { locationRef ->
                                locationRef.locationId == location.id
                            }
                    // fillParentMaxWidth is a member of LazyItemScope, so the modifier is built
                    // inside with(column) to get that receiver.
                    val modifier = with(column) { Modifier.fillParentMaxWidth() }

                    composerImpl.X(-1746271574)
                    // Unlike ||, or evaluates both sides, so i and g run on all three objects on
                    // every pass. Only this callback captures onSelect, so it alone checks it and
                    // has its own key -1746271574.
                    val invalid = composerImpl.i(viewModel) or composerImpl.g(onSelect) or composerImpl.i(location)
                    var onClick = composerImpl.L()
                    // What L() returned is compared with a0.k.a by identity (===), so only that
                    // exact object counts as empty.
                    val empty = a0.k.a
                    if (invalid || onClick === empty) {
                        // A new ListItemLambda, with variant 0 here and 1 in the else branch, is
                        // built only on this path and is then passed to i0.
                        onClick = ListItemLambda(viewModel, onSelect, location, 0)
                        composerImpl.i0(onClick)
                    }
                    // The cast throws ClassCastException if L() held an object of another type
                    // that was neither a0.k.a nor rebuilt.
                    val onItemClick = onClick as F9.a_2
                    composerImpl.p(false)

                    // The four remaining callbacks share the key -1633490746 and capture only
                    // viewModel and location, so all four are rebuilt under the same condition.
                    composerImpl.X(-1633490746)
                    val invalid2 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var favoriteCallback = composerImpl.L()
                    if (invalid2 || favoriteCallback === empty) {
                        // Variant 0 of LocationActionCallback takes the new favourite state as a
                        // Boolean and starts FavoriteToggleJob on Dispatchers.IO in the view
                        // model's scope.
                        favoriteCallback = LocationActionCallback(viewModel, location, 0)
                        composerImpl.i0(favoriteCallback)
                    }
                    val onFavoriteChange = favoriteCallback as F9.c_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid3 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var nameCallback = composerImpl.L()
                    if (invalid3 || nameCallback === empty) {
                        // NameLambda gets variant 0 here and 1 in the else branch.
                        nameCallback = NameLambda(viewModel, location, 0)
                        composerImpl.i0(nameCallback)
                    }
                    val onNameClick = nameCallback as F9.a_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid4 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var renameCallback = composerImpl.L()
                    if (invalid4 || renameCallback === empty) {
                        // Variant 1 of LocationActionCallback takes a String and calls
                        // viewModel.renameLocation with it and location.
                        renameCallback = LocationActionCallback(viewModel, location, 1)
                        composerImpl.i0(renameCallback)
                    }
                    val onRename = renameCallback as F9.c_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid5 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var subscriptionCallback = composerImpl.L()
                    if (invalid5 || subscriptionCallback === empty) {
                        // Variant 2 of LocationActionCallback casts its argument to LocationRef
                        // and starts ZalriVanLoadJob in viewModelScope with no dispatcher given.
                        subscriptionCallback = LocationActionCallback(viewModel, location, 2)
                        composerImpl.i0(subscriptionCallback)
                    }
                    val onSubscriptionChange = subscriptionCallback as F9.c_2
                    composerImpl.p(false)

                    // The five callbacks are passed in the order they were built: item click,
                    // favourite, name, rename, subscription.
                    LocationItemComponents.LocationItem(
                        location,
                        isEditable,
                        isSelected,
                        isFavoriteLimitReached,
                        subscription,
                        onItemClick,
                        onFavoriteChange,
                        onNameClick,
                        onRename,
                        onSubscriptionChange,
                        modifier,
                        composerImpl,
                        0,
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }

                return Unit
            }
            else -> {
                // Repeats variant 0 step for step; only the group key -1568136365 and the
                // callbacks' variant numbers differ.
                val column = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as a0.l_2
                val mask = (p4 as Number).toInt()

                // Compose change flags for the scope and index parameters
                var changed = if ((mask and 0x6) == 0) (if ((composer as a0.q).g(column)) 4 else 2) or mask else mask
                if ((mask and 0x30) == 0) {
                    changed = changed or (if ((composer as a0.q).e(index)) 32 else 16)
                }
                // The same 0x93 test as in variant 0: mask 0 with both checks false gives 0x12, so
                // the row is built.
                val shouldCompose = (changed and 0x93) != 0x92
                val force = changed and 1
                val composerImpl = composer as a0.q
                if (composerImpl.O(force, shouldCompose)) {
                    // Has the same bound on index as variant 0: it must lie in 0 until
                    // locations.size.
                    val location =
                        locations[index]
                    composerImpl.X(-1568136365)
                    val isEditable = viewModel.getUiState().isEditable
                    val isSelected =
                        viewModel.selectedIds
                            .contains(location.id)
                    // Three favourites already make this true, so the row treats the limit as
                    // reached when LocationListContent's counter reads 3/3.
                    val isFavoriteLimitReached =
                        viewModel.getUiState().favoriteLocations.size >= 3
                    val subscription =
                        viewModel.getUiState().zalriVanSubscriptions
                            .firstOrNull { locationRef ->
                                locationRef.locationId == location.id
                            }
                    val modifier = with(column) { Modifier.fillParentMaxWidth() }

                    composerImpl.X(-1746271574)
                    val invalid = composerImpl.i(viewModel) or composerImpl.g(onSelect) or composerImpl.i(location)
                    var onClick = composerImpl.L()
                    val empty = a0.k.a
                    if (invalid || onClick === empty) {
                        onClick = ListItemLambda(viewModel, onSelect, location, 1)
                        composerImpl.i0(onClick)
                    }
                    val onItemClick = onClick as F9.a_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid2 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var favoriteCallback = composerImpl.L()
                    if (invalid2 || favoriteCallback === empty) {
                        // Variant 3 of LocationActionCallback runs the same FavoriteToggleJob
                        // start as variant 0.
                        favoriteCallback = LocationActionCallback(viewModel, location, 3)
                        composerImpl.i0(favoriteCallback)
                    }
                    val onFavoriteChange = favoriteCallback as F9.c_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid3 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var nameCallback = composerImpl.L()
                    if (invalid3 || nameCallback === empty) {
                        nameCallback = NameLambda(viewModel, location, 1)
                        composerImpl.i0(nameCallback)
                    }
                    val onNameClick = nameCallback as F9.a_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid4 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var renameCallback = composerImpl.L()
                    if (invalid4 || renameCallback === empty) {
                        // Variant 4 renames through viewModel.renameLocation, as variant 1 does.
                        renameCallback = LocationActionCallback(viewModel, location, 4)
                        composerImpl.i0(renameCallback)
                    }
                    val onRename = renameCallback as F9.c_2
                    composerImpl.p(false)

                    composerImpl.X(-1633490746)
                    val invalid5 = composerImpl.i(viewModel) or composerImpl.i(location)
                    var subscriptionCallback = composerImpl.L()
                    if (invalid5 || subscriptionCallback === empty) {
                        // Variant 5 falls into LocationActionCallback's else branch, which starts
                        // ZalriVanLoadJob as variant 2 does.
                        subscriptionCallback = LocationActionCallback(viewModel, location, 5)
                        composerImpl.i0(subscriptionCallback)
                    }
                    val onSubscriptionChange = subscriptionCallback as F9.c_2
                    composerImpl.p(false)

                    LocationItemComponents.LocationItem(
                        location,
                        isEditable,
                        isSelected,
                        isFavoriteLimitReached,
                        subscription,
                        onItemClick,
                        onFavoriteChange,
                        onNameClick,
                        onRename,
                        onSubscriptionChange,
                        modifier,
                        composerImpl,
                        0,
                    )
                    // This p(false) balances X(-1568136365) at the start of the branch.
                    composerImpl.p(false)
                } else {
                    composerImpl.R()
                }

                return Unit
            }
        }
    }
}
