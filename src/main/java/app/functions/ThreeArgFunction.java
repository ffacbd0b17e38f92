package app.functions;

import app.lang.FunctionBase;

/**
 * Function with three Object arguments, returning Object.
 */
public interface ThreeArgFunction extends FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3);
}
