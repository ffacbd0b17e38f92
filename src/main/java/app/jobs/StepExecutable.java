/*
 * Contract for running one step against a StepContext with a FunctionBase callback, declared as
 * possibly throwing d_2.
 */
package app.jobs;

import app.lang.FunctionBase;
import app.steps.StepContext;

import com.google.common.util.concurrent.d_2;

public interface StepExecutable {
    void execute(StepContext context, FunctionBase callback) throws d_2;
}
