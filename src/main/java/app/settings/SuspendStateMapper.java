/*
 * Four-argument suspend lambda that builds a CarwashLocationFilter from a Boolean, a List and a
 * Boolean, caches it on the owning FilterPreferences and returns it.
 */
package app.settings;

import app.coroutines3.ArityContinuationLambda;
import kotlin.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendState;
import app.filter.CarwashLocationFilter;
import app.functions.FourArgFunction;
import app.runtime.UnitValue;
import app.support2.AppUtils2;

import java.util.List;

public final class SuspendStateMapper extends ArityContinuationLambda implements FourArgFunction {
    public boolean enabled;
    public boolean flag;
    public List items;
    public final FilterPreferences this$0;

    public SuspendStateMapper(FilterPreferences filterPreferences, Continuation continuation) {
        super(4, continuation);
        this.this$0 = filterPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // These are unboxing casts: a null first or third argument throws NullPointerException,
        // and a wrong type throws ClassCastException.
        boolean enabled = (Boolean) obj;
        List items = (List) obj2;
        boolean flag = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        // A fresh instance per call keeps concurrent invocations from sharing the enabled, items
        // and flag fields; it then runs at once with Unit as its resumption value.
        SuspendStateMapper suspendStateMapper = new SuspendStateMapper(this.this$0, continuation);
        suspendStateMapper.enabled = enabled;
        suspendStateMapper.items = items;
        suspendStateMapper.flag = flag;
        return suspendStateMapper.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendState.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        boolean enabled = this.enabled;
        List list = this.items;
        boolean flag = this.flag;
        CarwashLocationFilter carwashLocationFilter = new CarwashLocationFilter(enabled, list, flag);
        // As a side effect, each call replaces cachedSettings with the newest filter.
        this.this$0.cachedSettings = carwashLocationFilter;
        return carwashLocationFilter;
    }
}
