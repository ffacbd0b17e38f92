package app.session;

import app.functions.ZeroArgFunction;

import app.coroutines.EngineJob;
import app.coroutines.IoDispatchers;
import app.coroutines.ContextName;
import app.coroutines.Dispatcher;
import app.coroutines.ContextKey;

import kotlin.coroutines.CoroutineContext;

import app.engine.HandlerElement;

import app.scheduling.CoroutineContextHolder;
import app.scheduling.IoDispatcher;

import app.support2.AppUtils;

/**
 * Lazy initializer for BaseSession. Kind 0 builds the scope value (a dispatcher), and any other
 * kind builds the coroutine context.
 */
public final class SessionLazyInit implements ZeroArgFunction {
    public final int kind;
    public final BaseSession session;

    public SessionLazyInit(BaseSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        BaseSession session = this.session;
        switch (this.kind) {
            case 0:
                // Only requires the statement cache to be present
                session.getStatementCache().getClass();
                CoroutineContextHolder holder = IoDispatchers.DEFAULT;
                return IoDispatcher.INSTANCE;
            default:
                EngineJob supervisor = new EngineJob(null);
                ContextKey dispatcher = ContextKey.EXCEPTION_HANDLER;
                CoroutineContext result = AppUtils.plusContext(supervisor, new HandlerElement(dispatcher, 0));
                // Reading scope here forces the kind-0 initializer, so the context always includes
                // that dispatcher.
                CoroutineContext withScope = result.plus((Dispatcher) session.scope.getValue());

                // Example: a session named "db" gets a context named "db-context".
                CoroutineContext combined = withScope.plus(new ContextName(session.name.concat("-context")));
                return combined;
        }
    }
}
