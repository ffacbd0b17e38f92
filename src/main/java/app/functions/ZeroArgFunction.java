/*
 * Zero-argument Object function typed as both FunctionBase and Kotlin's Function0.
 */
package app.functions;

import app.lang.FunctionBase;

public interface ZeroArgFunction extends FunctionBase, kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
