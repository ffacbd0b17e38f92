/*
 * Describable screen content that renders ScreenState in Compose, lists items and restores from a
 * Bundle.
 */
package screen.state;

import androidx.compose.runtime.Composer;
import android.os.Bundle;

import e8.ScreenState;

import java.util.List;

public
interface ScreenContent extends DescribedItem {
    void render(ScreenState state, Composer composer, int modifier);

    List  getItems();

    Object restoreState(Bundle args);
}
