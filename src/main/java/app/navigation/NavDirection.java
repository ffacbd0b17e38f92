/*
 * Interface with no members of its own that extends ScreenContent so navigation types can share
 * one subtype.
 */
package app.navigation;

import screen.state.ScreenContent;

public interface NavDirection extends ScreenContent {
}
