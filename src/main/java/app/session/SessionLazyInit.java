/*
 * Supplies the two lazy values of a BaseSession. Kind 0 yields its dispatcher, and kind 1 yields
 * its coroutine context, which is built on top of that dispatcher.
 */
package app.session;

import app.functions.ZeroArgFunction;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import app.coroutines.IoDispatchers;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

import app.engine.HandlerElement;

import app.coroutines.IoDispatcher;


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
                CoroutineDispatcher holder = IoDispatchers.DEFAULT;
                return IoDispatcher.INSTANCE;
            default:
                // A SupervisorJob with no parent, so a failing child does not cancel its siblings.
                // BaseSession.close completes this job.
                CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
                CoroutineExceptionHandler.Key dispatcher = CoroutineExceptionHandler.Key;
                CoroutineContext result = supervisor.plus(new HandlerElement(dispatcher, 0));
                // Reading session.scope here builds the dispatcher if it does not exist yet. Each
                // plus replaces any element with the same key.
                CoroutineContext withScope = result.plus((CoroutineDispatcher) session.scope.getValue());

                // For a session named "db", the name element becomes "db-context".
                CoroutineContext combined = withScope.plus(new CoroutineName(session.name.concat("-context")));
                return combined;
        }
    }
}
