/*
 * A coroutine body that turns one response body into a result object. The body's BufferedSource is
 * wrapped in w_2 and handed to the r_2 returned by ClientHolder.get().a for the stored source, and
 * its result is returned. A null result becomes FetchException with code 2, and any other
 * exception is wrapped as FetchException with code 1. A FetchException that is already thrown
 * passes through unchanged. The body is closed on every path.
 */
package app.network;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import h8.r_2;
import h8.w_2;

import okio.BufferedSource;

import kotlin.Unit;

import common.Marker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import json.ClientHolder;

import errors.FetchException;

import M9.c_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final c_2 source;
    public final ResponseBody connection;

    public FetchCoroutine(c_2 source, ResponseBody connection, Continuation completion){
        super(2, completion);
        this.source = source;
        this.connection = connection;
    }

    @Override
    public final Continuation create(Object value, Continuation completion){
        return new FetchCoroutine(this.source, this.connection, completion);
    }

    @Override
    public final Object invoke(Object value, Object option){
        return ((FetchCoroutine)this.create((CoroutineScope)value, (Continuation)option)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object content){
        try {
            ResponseBody connection = this.connection;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            i6.b_2.u(content);
            Marker marker = Marker.INSTANCE;
            try {
                c_2 task = this.source;
                r_2 fetcher = ClientHolder.get().a(D6.b_2.H(task));
                BufferedSource source = connection.t();
                w_2 wrapper = new w_2(source);
                Object value = fetcher.a(wrapper);
                if(value == null){
                    throw new FetchException(null, 2);
                }
                return value;
            }
            catch(FetchException e){
                throw e;
            }
            catch(Exception e){
                throw new FetchException(e, 1);
            }
            finally {
                // Runs after the return or any throw, so the response body is released on every
                // outcome.
                connection.close();
            }
        }
        catch(Throwable e){
            // Rethrows any Throwable unchanged without declaring it, so checked exceptions leave
            // invokeSuspend as they are.
            throw rethrow(e);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T{
        throw (T)e;
    }
}
