package app.functions;

import app.lang.FunctionBase;

/**
 * Function with six arguments (a suspending lambda's five values and its continuation); its
 * implementers run through their invokeSuspend, and nothing calls it by arity.
 */
public interface SixArgFunction extends FunctionBase {
}
