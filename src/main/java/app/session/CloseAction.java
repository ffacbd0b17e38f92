package app.session;

import app.functions.OneArgFunction;

import io.ktor.client.HttpClient;

import app.client.ApiResponse;

import app.coroutines.CoroutineBuildersKt;

import app.events.ClientEvents;

import app.base.UnitValue;

public final class CloseAction implements OneArgFunction {

    public final HttpClient owner;
    public final int kind;

    public CloseAction(HttpClient owner) {
        this.kind = 1;
        this.owner = owner;
    }

    /**
     * The response argument only selects kind 0 and is not stored.
     */
    public CloseAction(HttpClient owner, ApiResponse response) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null throwable means normal completion and does nothing. Only a failure publishes
        // CLOSED (kind 0) or cancels the engine (kind 1).
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                if (th != null) {
                    owner.events.publish(ClientEvents.CLOSED);
                }
                return UnitValue.INSTANCE;
            default:
                if (th != null) {
                    CoroutineBuildersKt.cancel(owner.engine, null);
                }
                return UnitValue.INSTANCE;
        }
    }
}
