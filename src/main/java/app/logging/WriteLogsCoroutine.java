/*
 * A coroutine body that sends one stored okhttp Request through the client's writer, cast to
 * OkHttpClient, and returns the Response from a blocking execute call. Any exception from the cast
 * or the call is logged under the GoogleCloudLogging tag. It is then rethrown unchanged, without
 * being wrapped.
 */
package app.logging;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.core3.JsonBuilder;

import logging.ParkingFiltersLogger;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WriteLogsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsonBuilder client;
    public final Request entries;

    public WriteLogsCoroutine(JsonBuilder client, Request entries, Continuation completion){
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
        // If the coroutine was resumed with a failure, that failure is thrown here before any
        // request is made.
        ResultKt.throwOnFailure(content);
        try {
            OkHttpClient writer = (OkHttpClient) this.client.writer;
            Request entry = this.entries;
            // execute runs the call synchronously on the current thread, blocking it until the
            // response arrives.
            return writer.newCall(entry).execute();
        }
        catch(Exception e){
            ParkingFiltersLogger.INSTANCE.logErrorWithThrowable("GoogleCloudLogging", "Failed to write logging entries", e);
            // rethrow never returns; the throw keyword only lets the method end without a return,
            // and the original exception is what propagates.
            throw WriteLogsCoroutine.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows the checked failure undeclared, as the compiled Kotlin frame does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
