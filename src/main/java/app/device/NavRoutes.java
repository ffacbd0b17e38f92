/*
 * Builds the app's navigation graphs once, in a static initializer, as NavGraph values that each
 * have a route name, a start, a list of destinations and a list of nested graphs. The
 * authentication graphs are built first so they can be nested: on-boarding nests its
 * authentication graph and starts at it, my page nests its own authentication graph, and home
 * nests on-boarding, home authentication and the my page graph. Map filters, saved locations,
 * transactions and feedback are flat graphs. Only six graphs and the settings route are published
 * as static fields; the authentication and on-boarding graphs stay local to the block.
 */
package app.device;

import app.navigation.ActiveParkingTimeIntervalDestination;
import app.navigation.AuthScreenDestination;
import app.navigation.FeedbackSubjectsDestination;
import app.navigation.ForgotPasswordHomeDestination;
import app.navigation.ForgotPasswordMyPageDestination;
import app.navigation.InboxItemDetailsDestination;
import app.navigation.MiscDestination;
import app.navigation.NavDirection;
import app.navigation.NavGraphEntry;
import app.navigation.ParkingStopTimeDestination;
import app.navigation.ProductScreenDestination;
import app.navigation.RemindersDestination;
import app.navigation.SimpleDestination;
import app.navigation.SupportScreenDestination;
import app.navigation.TransactionScreenDestination;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class: NavRoutes
 * Purpose:  Navigation graphs of the application.
 */
public abstract class NavRoutes {
    /**
     * Also nested inside homeRoute, so it has to exist before homeRoute is built.
     */
    public static final NavGraph myPageRoute;
    /**
     * Root graph: its nested list holds on-boarding, home authentication and my page, in that
     * order.
     */
    public static final NavGraph homeRoute;
    public static final NavGraph mapFiltersRoute;
    public static final NavGraph savedLocationsRoute;
    public static final NavGraph transactionsRoute;
    public static final NavGraph feedbackRoute;
    /** The settings destination's route, which navigation options pop up to. */
    public static final String SETTINGS = MiscDestination.SETTINGS.getRoute();

    static {
        // Floor for the map capacity computed at the end of the block.
        int defaultCapacity = 16;
        SupportScreenDestination myPageLogin = SupportScreenDestination.MY_ACCOUNT.INSTANCE;
        // The login screen is both start and member of this list; every graph here whose start is
        // a screen also lists that screen among its destinations.
        List authenticationMyPageDestinations = CollectionsKt.listOf(new NavDirection[]{
                ForgotPasswordMyPageDestination.INSTANCE,
                myPageLogin
        });
        // One shared empty list serves as the destination or nested list of every graph that has
        // none.
        List emptyList = CollectionsKt.emptyList();
        // Argument order used by every NavGraph built here: route name, start, destinations,
        // nested graphs.
        NavGraph authenticationMyPage = new NavGraph(
                "authentication_my_mkb",
                myPageLogin,
                authenticationMyPageDestinations,
                emptyList
        );

        SupportScreenDestination onBoardingLogin = SupportScreenDestination.ON_BOARDING.INSTANCE;
        List authenticationOnBoardingDestinations = CollectionsKt.listOf(onBoardingLogin);
        NavGraph authenticationOnBoarding = new NavGraph(
                "authentication_on_boarding",
                onBoardingLogin,
                authenticationOnBoardingDestinations,
                emptyList
        );

        /** The on-boarding graph starts at its nested authentication graph. */
        List onBoardingNested = CollectionsKt.listOf(authenticationOnBoarding);
        // Starts at a graph rather than a screen and has no destinations of its own; its only
        // content is the nested authentication graph, which is also its start.
        NavGraph onBoarding = new NavGraph(
                "on_boarding",
                authenticationOnBoarding,
                emptyList,
                onBoardingNested
        );

        AuthScreenDestination homeLogin = AuthScreenDestination.HOME.INSTANCE;
        List authenticationHomeDestinations = CollectionsKt.listOf(new NavDirection[]{
                ForgotPasswordHomeDestination.INSTANCE,
                homeLogin
        });
        NavGraph authenticationHome = new NavGraph(
                "authentication_home",
                homeLogin,
                authenticationHomeDestinations,
                emptyList
        );

        MiscDestination myPageStart = MiscDestination.MY_PAGE;
        List myPageDestinations = CollectionsKt.listOf(new NavDirection[]{
                SimpleDestination.VEHICLES,
                ProductScreenDestination.MY_ACCOUNT.INSTANCE,
                myPageStart,
                SimpleDestination.MAP_LEGEND,
                InboxItemDetailsDestination.INSTANCE,
                MiscDestination.INBOX,
                SimpleDestination.PROFILE_NAMES,
                AuthScreenDestination.ACCOUNT.INSTANCE,
                SupportScreenDestination.SUPPORT.INSTANCE,
                ProductScreenDestination.PRODUCTS.INSTANCE,
                TransactionScreenDestination.PHONE_NUMBER.INSTANCE,
                ProductScreenDestination.TUTORIAL.INSTANCE,
                RemindersDestination.INSTANCE,
                ParkingStopTimeDestination.INSTANCE,
                ActiveParkingTimeIntervalDestination.INSTANCE,
                MiscDestination.REGISTRATION_CONFIRMATION_MY_PAGE,
                MiscDestination.SETTINGS
        });
        // Built before homeRoute, which takes myPageRoute as its third nested graph.
        List myPageNested = CollectionsKt.listOf(authenticationMyPage);
        myPageRoute = new NavGraph("my_m_k_b", myPageStart, myPageDestinations, myPageNested);

        // Three slots for home's nested graphs; slot 2 gets myPageRoute below, after the home
        // destination list.
        NavGraph[] homeNested = new NavGraph[3];
        homeNested[0] = onBoarding;
        homeNested[1] = authenticationHome;
        // Home opens at the on-boarding container screen, not at the home container, which is only
        // one of its destinations.
        SupportScreenDestination homeStart = SupportScreenDestination.ONBOARDING_CONTAINER.INSTANCE;
        List homeDestinations = CollectionsKt.listOf(new NavGraphEntry[]{
                TransactionScreenDestination.HOME.INSTANCE,
                TransactionScreenDestination.ON_BOARDING.INSTANCE,
                homeStart,
                AuthScreenDestination.ONBOARDING.INSTANCE,
                SimpleDestination.HOME_CONTAINER,
                SimpleDestination.REGISTRATION_CONFIRMATION_HOME,
                MiscDestination.REGISTRATION_CONFIRMATION_ON_BOARDING
        });
        homeNested[2] = myPageRoute;
        List homeNestedList = CollectionsKt.listOf(homeNested);
        homeRoute = new NavGraph("home", homeStart, homeDestinations, homeNestedList);

        ProductScreenDestination mapFiltersStart = ProductScreenDestination.MAP_FILTERS.INSTANCE;
        List mapFiltersDestinations = CollectionsKt.listOf(new NavGraphEntry[]{
                TransactionScreenDestination.FUELING_PRODUCTS.INSTANCE,
                SupportScreenDestination.FUELING_BRANDS.INSTANCE,
                mapFiltersStart,
                AuthScreenDestination.MAP_FILTERS.INSTANCE
        });
        // Flat graph: only its own screens and the shared empty nested list.
        mapFiltersRoute = new NavGraph("map_filters", mapFiltersStart, mapFiltersDestinations, emptyList);

        AuthScreenDestination savedLocationsStart = AuthScreenDestination.SAVED_LOCATIONS.INSTANCE;
        List savedLocationsDestinations = CollectionsKt.listOf(savedLocationsStart);
        // Single-screen graph whose start is its only destination; transactions below has the same
        // shape.
        savedLocationsRoute = new NavGraph("saved_locations", savedLocationsStart, savedLocationsDestinations, emptyList);

        TransactionScreenDestination transactionsStart = TransactionScreenDestination.TRANSACTIONS.INSTANCE;
        List transactionsDestinations = CollectionsKt.listOf(transactionsStart);
        transactionsRoute = new NavGraph("transactions", transactionsStart, transactionsDestinations, emptyList);

        ProductScreenDestination feedbackStart = ProductScreenDestination.FEEDBACK.INSTANCE;
        List feedbackDestinations = CollectionsKt.listOf(new NavDirection[]{
                feedbackStart,
                FeedbackSubjectsDestination.INSTANCE
        });
        feedbackRoute = new NavGraph("feedback", feedbackStart, feedbackDestinations, emptyList);

        /** The list and the sized map built here are not kept. */
        CollectionsKt.listOf(homeRoute);
        // The size comes from the empty list, so it is 0, and any capacity under 16 is replaced by
        // 16 on the next line.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
        int initialCapacity = capacity >= 16 ? capacity : defaultCapacity;
        new LinkedHashMap<>(initialCapacity);
    }
}
