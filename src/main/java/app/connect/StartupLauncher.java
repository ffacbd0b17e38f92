/*
 * Serves as the body of a coroutine started in a scope, which launches four sibling coroutines in
 * that same scope, each collecting a different stream for the product-switch view model. create
 * builds a fresh instance bound to the scope argument, and invoke calls create and then
 * invokeSuspend. invokeSuspend only launches the children and never suspends, so it returns Unit
 * at once while the four collectors keep running under the scope.
 */
package app.connect;

import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;
import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import core.UnitValue;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartupLauncher extends ArityContinuationLambda implements TwoArgFunction {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must be filled before
     * that call.
     */
    public Object scope;
    public final ProductSwitchViewModel viewModel;

    public StartupLauncher(ProductSwitchViewModel productSwitchViewModel, Continuation continuation) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = productSwitchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupLauncher startupLauncher = new StartupLauncher(this.viewModel, continuation);
        startupLauncher.scope = obj;
        return startupLauncher;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        StartupLauncher startupLauncher = (StartupLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        startupLauncher.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any collector is launched.
        AppUtils2.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ProductSwitchViewModel viewModel = this.viewModel;
        // Context and start are null with mask 3, so each child takes the launch defaults and runs
        // in the scope's own context.
        CoroutineBuildersKt.launch(coroutineScope, null, null, new ConnectCollector(viewModel, null), 3);
        CoroutineBuildersKt.launch(coroutineScope, null, null, new ConnectSharedFlowCollector(viewModel, null), 3);
        CoroutineBuildersKt.launch(coroutineScope, null, null, new ConnectStateCollector(viewModel, null), 3);
        CoroutineBuildersKt.launch(coroutineScope, null, null, new ConnectEventCollector(viewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
