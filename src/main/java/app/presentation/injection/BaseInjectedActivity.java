/*
 * Abstract activity base in which a subclass-supplied id picks the InjectionCallback registered at
 * construction; that callback later marks the activity injected and pulls its component through
 * generatedComponent. The component comes from one ActivityComponentHolder that is created lazily
 * under double-checked locking and shared by generatedComponent and onCreate. After
 * super.onCreate, and only when the application implements GeneratedComponentProvider, onCreate
 * fetches the holder's delegate helper and may give it the default CreationExtras; onDestroy
 * clears that reference again. The ViewModel factory is the superclass factory wrapped by
 * AppUtils2.createViewModelFactory.
 */
package app.presentation.injection;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.support2.AppUtils2;

import app.activity.ActivityRef;

import app.componentmanager.ActivityComponentHolder;

import app.generatedcomponent.GeneratedComponentProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import nl.qualadex.one.presentation.addvehicle.AddVehicleActivity;
import nl.qualadex.one.presentation.feedback.FeedbackActivity;
import nl.qualadex.one.presentation.filters.MapFiltersActivity;
import nl.qualadex.one.presentation.fuelingcardinformation.FuelingCardInformationActivity;
import nl.qualadex.one.presentation.welvavo.legend.MapLegendActivity;
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity;
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity;
import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity;

/**
 * Each subclass must pass the id that matches its own type. The constructor casts this to the
 * activity class for that id, so a mismatch fails with ClassCastException during construction.
 */
public abstract class BaseInjectedActivity extends ActivityRef implements GeneratedComponentProvider {
    /**
     * Stays null until onCreate finds an application that implements GeneratedComponentProvider;
     * onDestroy checks for null for that reason.
     */
    public io.sentry.util.l_2 delegateHelper;
    /**
     * volatile makes the unlocked first null check in the lazy getters correct: a thread that
     * reads a non-null holder also sees it fully constructed.
     */
    public volatile ActivityComponentHolder componentManager;
    /**
     * Only the constructor behaves differently per id; every other switch on id runs equivalent
     * code in each branch.
     */
    public final int id;
    /**
     * Starts false and is set to true by InjectionCallback before it fetches the component, so a
     * repeated callback for the same activity does nothing.
     */
    public boolean injected;
    /**
     * Monitor held while componentManager is created, so concurrent first calls build at most one
     * holder.
     */
    public final Object lock;

    /**
     * Maps id to the listener it registers: 1 to Feedback (callback 1), 2 to FakeReminders (2), 3
     * to MapFilters (3), 4 to FuelingCardInformation (4), 5 to MapLegend (7), 6 to AddVehicle (8),
     * 7 to ParkingTransactionSummary (9), and any other id to SaveLocation (0). For example, id 5
     * registers callback id 7, whose inject casts to MapLegendActivity. From 5 upward the callback
     * numbers differ from the activity numbers, so the two schemes must not be mixed.
     */
    public BaseInjectedActivity(int i10) {
        this.id = i10;
        this.lock = new Object();
        this.injected = false;
        switch (i10) {
            case 1:
                addOnContextAvailableListener(new InjectionCallback((FeedbackActivity) this, 1));
                return;
            case 2:
                addOnContextAvailableListener(new InjectionCallback((FakeRemindersActivity) this, 2));
                return;
            case 3:
                addOnContextAvailableListener(new InjectionCallback((MapFiltersActivity) this, 3));
                return;
            case 4:
                addOnContextAvailableListener(new InjectionCallback((FuelingCardInformationActivity) this, 4));
                return;
            case 5:
                addOnContextAvailableListener(new InjectionCallback((MapLegendActivity) this, 7));
                return;
            case 6:
                addOnContextAvailableListener(new InjectionCallback((AddVehicleActivity) this, 8));
                return;
            case 7:
                addOnContextAvailableListener(new InjectionCallback((ParkingTransactionSummaryActivity) this, 9));
                return;
            default:
                addOnContextAvailableListener(new InjectionCallback((SaveLocationActivity) this, 0));
                return;
        }
    }

    /**
     * This getter and the three below it repeat the same double-checked creation, and
     * getComponentManager uses each for one id. All four write the single componentManager field,
     * so whichever runs first creates the only holder.
     */
    private ActivityComponentHolder getAddVehicleComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops a thread that also saw null outside from
                // building another holder and storing it over the first.
                if (this.componentManager == null) {
                    // The holder is built around this activity on the first request, not in the
                    // constructor.
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentHolder getFilterComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentHolder getFuelingComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentHolder getLegendComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every branch returns getComponentManager().component(), so the first call creates the
     * holder. InjectionCallback casts the returned object to the component type of the concrete
     * activity.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.id) {
            case 0:
                return getComponentManager().component();
            case 1:
                return getComponentManager().component();
            case 2:
                return getComponentManager().component();
            case 3:
                return getComponentManager().component();
            case 4:
                return getComponentManager().component();
            case 5:
                return getComponentManager().component();
            case 6:
                return getComponentManager().component();
            default:
                return getComponentManager().component();
        }
    }

    /**
     * Every branch wraps the superclass's default factory with AppUtils2.createViewModelFactory
     * and passes this activity, so the result does not depend on id.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.id) {
            case 0:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return AppUtils2.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * super.onCreate runs first, and only then is the application type checked and
     * getDefaultViewModelCreationExtras read. If the application is not a
     * GeneratedComponentProvider, delegateHelper is left untouched and no holder is created on
     * this path.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // The eight branches are identical; id has no effect in onCreate.
        switch (this.id) {
            case 0:
                super.onCreate(bundle);
                // The helper comes from getComponentManager, which creates the holder here if
                // InjectionCallback has not already done so.
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper;
                    // The default CreationExtras go into the helper's b field only when v()
                    // returns true; otherwise b keeps its previous value.
                    if (helper.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper2 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper2;
                    if (helper2.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper3 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper3;
                    if (helper3.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper4 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper4;
                    if (helper4.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper5 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper5;
                    if (helper5.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper6 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper6;
                    if (helper6.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper7 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper7;
                    if (helper7.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                if ((getApplication() instanceof GeneratedComponentProvider)) {
                    io.sentry.util.l_2 helper8 = getComponentManager().getDelegateHelper();
                    this.delegateHelper = helper8;
                    if (helper8.v()) {
                        this.delegateHelper.b = (CreationExtras) getDefaultViewModelCreationExtras();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * super.onDestroy runs before the helper's b field is set to null, which drops the
     * CreationExtras reference stored in onCreate. The null check covers activities whose onCreate
     * never set delegateHelper. All branches are identical.
     */
    @Override
    public final void onDestroy() {
        switch (this.id) {
            case 0:
                super.onDestroy();
                io.sentry.util.l_2 helper = this.delegateHelper;
                if (helper != null) {
                    helper.b = null;
                    return;
                }
                return;
            case 1:
                super.onDestroy();
                io.sentry.util.l_2 helper2 = this.delegateHelper;
                if (helper2 != null) {
                    helper2.b = null;
                    return;
                }
                return;
            case 2:
                super.onDestroy();
                io.sentry.util.l_2 helper3 = this.delegateHelper;
                if (helper3 != null) {
                    helper3.b = null;
                    return;
                }
                return;
            case 3:
                super.onDestroy();
                io.sentry.util.l_2 helper4 = this.delegateHelper;
                if (helper4 != null) {
                    helper4.b = null;
                    return;
                }
                return;
            case 4:
                super.onDestroy();
                io.sentry.util.l_2 helper5 = this.delegateHelper;
                if (helper5 != null) {
                    helper5.b = null;
                    return;
                }
                return;
            case 5:
                super.onDestroy();
                io.sentry.util.l_2 helper6 = this.delegateHelper;
                if (helper6 != null) {
                    helper6.b = null;
                    return;
                }
                return;
            case 6:
                super.onDestroy();
                io.sentry.util.l_2 helper7 = this.delegateHelper;
                if (helper7 != null) {
                    helper7.b = null;
                    return;
                }
                return;
            default:
                super.onDestroy();
                io.sentry.util.l_2 helper8 = this.delegateHelper;
                if (helper8 != null) {
                    helper8.b = null;
                    return;
                }
                return;
        }
    }

    /**
     * Returns the single holder and creates it on first use. Ids 0 to 2 and unknown ids do the
     * double-checked creation inline, while ids 3 to 6 call private getters with the same logic.
     * For id 5, getLegendComponentManager builds the holder on the first call, and every later
     * call returns the same object.
     */
    public final ActivityComponentHolder getComponentManager() {
        switch (this.id) {
            case 0:
                // Checking first without the lock keeps calls lock-free once the holder exists;
                // the lock is taken only while it is still null.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 3:
                return getFilterComponentManager();
            case 4:
                return getFuelingComponentManager();
            case 5:
                return getLegendComponentManager();
            case 6:
                return getAddVehicleComponentManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentHolder((Activity) this);
                        }
                    }
                }
                return this.componentManager;
        }
    }
}
