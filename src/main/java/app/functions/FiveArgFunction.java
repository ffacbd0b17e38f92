/*
 * Function type taking four Objects plus a Serializable fifth argument and returning an Object.
 */
package app.functions;

import app.lang.FunctionBase;

import java.io.Serializable;

public interface FiveArgFunction extends FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable);
}
