package app.session;

import app.functions.OneArgFunction;

import io.ktor.client.HttpClient;

import io.ktor.client.statement.HttpResponse;

import kotlinx.coroutines.CoroutineScopeKt;

import io.ktor.client.utils.ClientEventsKt;

import app.base.UnitValue;

public final class CloseAction implements OneArgFunction {

    public final HttpClient owner;
    public final int kind;
    public final HttpResponse response;

    public CloseAction(HttpClient owner) {
        this.kind = 1;
        this.owner = owner;
        this.response = null;
    }

    /**
     * The response argument selects kind 0; a failure reports it as cancelled.
     */
    public CloseAction(HttpClient owner, HttpResponse response) {
        this.kind = 0;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null throwable means normal completion and does nothing. Only a failure publishes
        // the response's cancellation (kind 0) or cancels the engine (kind 1).
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                if (th != null) {
                    owner.getMonitor().raise(ClientEventsKt.getHttpResponseCancelled(), response);
                }
                return UnitValue.INSTANCE;
            default:
                if (th != null) {
                    CoroutineScopeKt.cancel(owner.getEngine(), null);
                }
                return UnitValue.INSTANCE;
        }
    }
}
