/*
 * Interface with no members of its own that combines NavDirection, ScreenContent and TitledItem
 * into one type.
 */
package app.navigation;

import screen.state.ScreenContent;
import screen.state.TitledItem;

public interface NavGraphEntry extends NavDirection, ScreenContent, TitledItem {
}
