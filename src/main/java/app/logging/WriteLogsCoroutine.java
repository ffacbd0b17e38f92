package app.logging;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import Zd.D_2;
import Zd.F_2;

import app.core3.JsonBuilder;

import app.ui.AbstractValueDecoder;

import app.support2.b_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine that writes the given entries through the client's writer and returns the writer's
 * result.
 */
public final class WriteLogsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsonBuilder client;
    public final F_2 entries;

    public WriteLogsCoroutine(JsonBuilder client, F_2 entries, Continuation completion){
        super(2, completion);
        this.client = client;
        this.entries = entries;
    }

    @Override
    public final Continuation create(Object value, Continuation completion){
        return new WriteLogsCoroutine(this.client, this.entries, completion);
    }

    @Override
    public final Object invoke(Object value, Object option){
        return ((WriteLogsCoroutine)this.create((CoroutineScope)value, (Continuation)option)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object content){
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.u(content);
        try {
            // A writer of another type throws ClassCastException, which is logged and rethrown
            // like any other failure.
            D_2 writer = (D_2) this.client.writer;
            F_2 entry = this.entries;
            return writer.b(entry).e();
        }
        catch(Exception e){
            AbstractValueDecoder.logErrorWithThrowable("GoogleCloudLogging", "Failed to write logging entries", e);
            throw e;
        }
    }
}
