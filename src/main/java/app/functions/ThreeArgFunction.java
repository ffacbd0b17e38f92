/*
 * Three-argument Object function typed as both FunctionBase and Kotlin's Function3.
 */
package app.functions;

import app.lang.FunctionBase;

public interface ThreeArgFunction extends FunctionBase, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3);
}
