/*
 * Continuation state for ApiClient.fetch: on resume it records the result, sets the top bit of
 * label while keeping its lower bits, and calls fetch again with itself.
 */
package app.network;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import M9.c_2;

public final class ResumeState extends ContinuationImpl {
    public final ApiClient owner;
    public c_2 result;
    public Object value;
    public int label;

    public ResumeState(ApiClient owner, Continuation result){
        super(result);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.value = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
