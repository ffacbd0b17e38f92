/*
 * Performs one fixed navigation step on the activity context, chosen by actionId when invoke runs.
 * Most ids hand a destination to d_2.U, several ids go back, one builds a route string by hand,
 * and unknown ids send a ScreenAction instead.
 */
package app.filters;

import app.destinations.ActivityContext;

import app.core2.ScreenAction;
import app.functions.ZeroArgFunction;
import app.navigation.AuthScreenDestination;
import app.navigation.MiscDestination;
import app.navigation.ProductScreenDestination;
import app.navigation.RemindersDestination;
import app.navigation.SimpleDestination;
import app.navigation.SupportScreenDestination;
import app.navigation.TransactionScreenDestination;

import runtime.UnitValue;

public final class NavigationAction implements ZeroArgFunction {
    /**
     * Ids 3–5, 16–17 and 21–28 all go back, and 18 and 19 share one destination. Any other value
     * outside 0 to 28, including a negative one, reaches the default branch.
     */
    public final int actionId;
    public final ActivityContext navigator;

    public NavigationAction(ActivityContext activityContext, int actionId) {
        this.actionId = actionId;
        this.navigator = activityContext;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        ActivityContext nav = this.navigator;

        switch (actionId) {
            case 0 -> com.bumptech.glide.d_2.U(nav, SimpleDestination.MAP_LEGEND);
            case 1 -> com.bumptech.glide.d_2.U(nav, SupportScreenDestination.SUPPORT.INSTANCE);
            case 2 -> com.bumptech.glide.d_2.U(nav, ProductScreenDestination.PRODUCTS.INSTANCE);
            case 3, 4, 5 -> nav.goBack();
            case 6 -> com.bumptech.glide.d_2.U(nav, ProductScreenDestination.TUTORIAL.INSTANCE);
            case 7 -> com.bumptech.glide.d_2.U(nav, TransactionScreenDestination.PHONE_NUMBER.INSTANCE);
            case 8 -> com.bumptech.glide.d_2.U(nav, TransactionScreenDestination.FUELING_PRODUCTS.INSTANCE);
            case 9 -> com.bumptech.glide.d_2.U(nav, SupportScreenDestination.FUELING_BRANDS.INSTANCE);
            case 10 -> com.bumptech.glide.d_2.U(nav, TransactionScreenDestination.TRANSACTIONS.INSTANCE);
            case 11 -> com.bumptech.glide.d_2.U(nav, MiscDestination.INBOX);
            case 12 -> {
                RemindersDestination dest = RemindersDestination.INSTANCE;
                String isTutorial = Boolean.FALSE.toString();
                // Builds the route reminders_screen?isTutorial=false and passes it through
                // c3.e_2.d before handing it to d_2.U.
                com.bumptech.glide.d_2.U(nav, c3.e_2.d("reminders_screen?isTutorial=".concat(isTutorial == null ? "%02null%03" : isTutorial)));
            }
            case 13 -> com.bumptech.glide.d_2.U(nav, AuthScreenDestination.HOME.INSTANCE);
            case 14 -> com.bumptech.glide.d_2.U(nav, SupportScreenDestination.MY_ACCOUNT.INSTANCE);
            case 15 -> com.bumptech.glide.d_2.U(nav, MiscDestination.SETTINGS);

            case 16, 17 -> nav.goBack();

            case 18, 19 -> com.bumptech.glide.d_2.U(nav, SimpleDestination.PROFILE_NAMES);
            case 20 -> com.bumptech.glide.d_2.U(nav, SimpleDestination.VEHICLES);

            case 21, 22, 23, 24, 25, 26, 27, 28 -> nav.goBack();

            // Ids not covered above do not navigate. Instead they hand a ScreenAction built with
            // 24 to perform.
            default -> nav.perform(new ScreenAction(24));
        }

        return unit;
    }
}
