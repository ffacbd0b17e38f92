package app.filters;

import app.device.NavRoutes;
import app.fuel.compose.SharedUtils;
import app.fuel.ui.ComposeScreens;
import app.fuel.ui.FuelComposeUtils;
import app.functions.TwoArgFunction;
import app.ui3.AnalyticsLogger;

import androidx.compose.runtime.Composer;

import navhost.NavigationController;
import navhost.NavigatorType;

import runtime.UnitValue;

import state.FieldState;

/**
 * Stateless composable body, shared through INSTANCE.
 */
public final class PreviewContent implements TwoArgFunction {
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Composer slotComposer;
        // When the low two bits of changed are 2 and the composer is skipping, no input changed.
        // The whole group is then skipped, and nothing is remembered or rebuilt.
        if ((((Number) changed).intValue() & 3) == 2 && (slotComposer = composer).getSkipping()) {
            slotComposer.skipToGroupEnd();
        } else {
            NavigationController navController = AnalyticsLogger.rememberNavController(new NavigatorType[0], composer);
            FieldState fieldState = ComposeScreens.rememberFieldState(SharedUtils.createDefaultConfig(), composer, 5);
            // Starts the nav host at the map filters route, using the controller and field state
            // remembered above.
            FuelComposeUtils.AppNavHost(NavRoutes.mapFiltersRoute, null, null, fieldState, navController, null, null, composer, 0, 102);
        }
        return UnitValue.INSTANCE;
    }
}
