/*
 * Resume point for ServiceManager.startMonitoringRegions, taking a kotlin Continuation as
 * completion: invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * startMonitoringRegions(null, this) again.
 */
package app.geo2;

import kotlin.coroutines.Continuation;
import app.coroutines3.InterceptingContinuation;
import java.util.ArrayList;
import re.notifica.geo.gms.internal.ServiceManager;

// Suspend state of ServiceManager.startMonitoringRegions.
public final class StartMonitoringRegionsContinuation extends InterceptingContinuation {

    public final ServiceManager manager;

    /**
     * Holds a list of regions across the suspension; invokeSuspend leaves it untouched.
     */
    public ArrayList regions;

    public Object result;

    public int label;

    public StartMonitoringRegionsContinuation(ServiceManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return manager.startMonitoringRegions(null, this);
    }

}
