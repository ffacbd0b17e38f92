/*
 * Composable body that shows the map filters route inside the navigation scaffold, using a fresh
 * nav controller and default screen settings. It is a stateless singleton and is wrapped by
 * ComposableLambdaHolder.
 */
package app.filters;

import app.device.NavRoutes;
import app.functions.TwoArgFunction;
import app.ui.config.ScreenConfig;
import app.ui.scaffold.ScaffoldComposables;
import app.ui.scaffold.ScreenSettings;
import app.ui.scaffold.ScreenSettingsFactory;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import runtime.UnitValue;

public final class PreviewContent implements TwoArgFunction {
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Composer slotComposer;
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. Example: changed=2 while skipping ends the group at once; changed=0 always
        // renders.
        if ((((Number) changed).intValue() & 3) == 2 && (slotComposer = composer).getSkipping()) {
            slotComposer.skipToGroupEnd();
        } else {
            // These remember calls keep the controller and settings across recompositions, so they
            // must run in the same order on every pass.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            ScreenSettings fieldState = ScreenSettingsFactory.INSTANCE.rememberScreenSettings(ScreenConfig.Companion.getDefaultLazy().getValue(), composer, 5);
            ScaffoldComposables.INSTANCE.navigationScaffold(NavRoutes.mapFiltersRoute, null, null, fieldState, navController, null, null, composer, 0, 102);
        }
        return UnitValue.INSTANCE;
    }
}
