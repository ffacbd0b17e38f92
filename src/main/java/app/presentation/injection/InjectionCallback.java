/*
 * Listener that BaseInjectedActivity registers through addOnContextAvailableListener. inject
 * switches on id, casts the held activity to its concrete class and runs that class's one-time
 * injection step: if injected is still false, it sets the flag and fetches generatedComponent cast
 * to the activity's component type. Id 5 instead prepares an AppCompatHost: it installs the
 * delegate's view factory, registers a saved-state provider under "androidx:appcompat" and calls
 * the delegate's onPostCreate. The id and class pairing must agree with BaseInjectedActivity's
 * constructor, where activity id 5 maps to callback 7 and so on.
 */
package app.presentation.injection;

import app.device.MainActivityComponent;

import app.ui3.AppCompatHost;

import app.ui3.AppCompatDelegate;

import app.contextaware.Injector;

import app.activity.ActivityRef;

import app.feedback.FeedbackComponent;

import app.dialog.DialogComponent;

import app.filters.FiltersComponent;

import app.fuelingcard.FuelingCardInformationComponent;

import app.mapfilter.MapFilterComponent;

import app.addvehicle.AddVehicleComponent;

import app.sessiondetail.SessionDetailComponent;

import nl.qualadex.one.presentation.MainActivity;
import nl.qualadex.one.presentation.addvehicle.AddVehicleActivity;
import nl.qualadex.one.presentation.feedback.FeedbackActivity;
import nl.qualadex.one.presentation.filters.MapFiltersActivity;
import nl.qualadex.one.presentation.fuelingcardinformation.FuelingCardInformationActivity;
import nl.qualadex.one.presentation.welvavo.legend.MapLegendActivity;
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity;
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity;
import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity;

public final class InjectionCallback implements Injector {
    /**
     * Selects the branch. Ids 0 to 8 each name one activity class, and any other value falls into
     * the ParkingTransactionSummaryActivity branch.
     */
    public final int id;
    /**
     * The activity captured at registration; inject works on this object.
     */
    public final ActivityRef activity;

    public InjectionCallback(ActivityRef activityRef, int i10) {
        this.id = i10;
        this.activity = activityRef;
    }

    /**
     * The activityRef argument is not read. If id and activity type do not match, the cast in that
     * branch throws ClassCastException.
     */
    @Override
    public final void inject(ActivityRef activityRef) {
        int i10 = this.id;
        ActivityRef activityRef2 = this.activity;
        switch (i10) {
            case 0:
                SaveLocationActivity saveLocationActivity = (SaveLocationActivity) activityRef2;
                // injected is set before the component is requested, so a second inject for the
                // same activity skips the branch. The cast on the next line throws
                // ClassCastException if the component has another type, and getClass throws
                // NullPointerException if it is null; otherwise the result is discarded.
                if (!saveLocationActivity.injected) {
                    saveLocationActivity.injected = true;
                    ((EntrySaveTask) saveLocationActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) activityRef2;
                if (!feedbackActivity.injected) {
                    feedbackActivity.injected = true;
                    ((FeedbackComponent) feedbackActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 2:
                FakeRemindersActivity fakeRemindersActivity = (FakeRemindersActivity) activityRef2;
                if (!fakeRemindersActivity.injected) {
                    fakeRemindersActivity.injected = true;
                    ((DialogComponent) fakeRemindersActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 3:
                MapFiltersActivity mapFiltersActivity = (MapFiltersActivity) activityRef2;
                if (!mapFiltersActivity.injected) {
                    mapFiltersActivity.injected = true;
                    ((FiltersComponent) mapFiltersActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 4:
                FuelingCardInformationActivity fuelingCardInformationActivity = (FuelingCardInformationActivity) activityRef2;
                if (!fuelingCardInformationActivity.injected) {
                    fuelingCardInformationActivity.injected = true;
                    ((FuelingCardInformationComponent) fuelingCardInformationActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 5:
                // The delegate is fetched once and reused, so installViewFactory and onPostCreate
                // act on the same object, with the view factory installed first. This branch has
                // no injected guard and does its work on every call.
                AppCompatHost appCompatHost = (AppCompatHost) activityRef2;
                AppCompatDelegate delegate = appCompatHost.getDelegate();
                delegate.installViewFactory();
                // Registers the key "androidx:appcompat" on the host's saved state registry,
                // between the two delegate calls.
                appCompatHost.savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat");
                delegate.onPostCreate();
                break;
            case 6:
                MainActivity mainActivity = (MainActivity) activityRef2;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ((MainActivityComponent) mainActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 7:
                MapLegendActivity mapLegendActivity = (MapLegendActivity) activityRef2;
                if (!mapLegendActivity.injected) {
                    mapLegendActivity.injected = true;
                    ((MapFilterComponent) mapLegendActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 8:
                AddVehicleActivity addVehicleActivity = (AddVehicleActivity) activityRef2;
                if (!addVehicleActivity.injected) {
                    addVehicleActivity.injected = true;
                    ((AddVehicleComponent) addVehicleActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            // Reached for id 9 and for any unexpected id, which also casts to
            // ParkingTransactionSummaryActivity.
            default:
                ParkingTransactionSummaryActivity parkingTransactionSummaryActivity = (ParkingTransactionSummaryActivity) activityRef2;
                if (!parkingTransactionSummaryActivity.injected) {
                    parkingTransactionSummaryActivity.injected = true;
                    ((SessionDetailComponent) parkingTransactionSummaryActivity.generatedComponent()).getClass();
                    break;
                }
                break;
        }
    }
}
