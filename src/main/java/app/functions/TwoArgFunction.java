/*
 * Two-argument Object function typed as both FunctionBase and Kotlin's Function2.
 */
package app.functions;

import app.lang.FunctionBase;

public interface TwoArgFunction extends FunctionBase, kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
