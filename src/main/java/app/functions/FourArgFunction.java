/*
 * Four-argument Object function typed as both FunctionBase and Kotlin's Function4, so it fits
 * wherever either is expected.
 */
package app.functions;

import app.lang.FunctionBase;

public interface FourArgFunction extends FunctionBase, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
