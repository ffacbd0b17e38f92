package app.functions;

import app.lang.FunctionBase;

/**
 * Function with one argument, typed Object, returning Object.
 */
public interface OneArgFunction extends FunctionBase {
    Object invoke(Object obj);
}
