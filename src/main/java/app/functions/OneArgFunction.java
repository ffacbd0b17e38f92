/*
 * One-argument Object function typed as both FunctionBase and Kotlin's Function1.
 */
package app.functions;

import app.lang.FunctionBase;

public interface OneArgFunction extends FunctionBase, kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object obj);
}
