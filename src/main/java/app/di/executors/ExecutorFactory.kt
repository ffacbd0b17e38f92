/*
 * Turns executors from a component registry into coroutine dispatchers. Each of the four companion
 * factories looks up an Executor in the registry, keyed by a qualifier class paired with
 * Executor::class.java, and wraps it with asCoroutineDispatcher. The lookup runs only when a
 * factory's lambda is invoked, not when the companion object is created.
 */
package app.di.executors

import app.di.ComponentRegistry
import app.di.Qualified
import app.di.TracedInvoker
import app.di.qualifiers.BackgroundQualifier
import app.di.qualifiers.IoQualifier
import app.di.qualifiers.LightQualifier
import app.di.qualifiers.UiQualifier
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

fun interface ExecutorFactory : TracedInvoker {

    companion object {
        /**
         * If the registry returns something that is not an Executor, the cast throws
         * ClassCastException at invocation time.
         */
        val ioExecutor = ExecutorFactory { registry ->
            (registry.get(
                Qualified(
                    IoQualifier::class.java,
                    Executor::class.java,
                ),
            ) as Executor).asCoroutineDispatcher()
        }

        val lightExecutor = ExecutorFactory { registry ->
            (registry.get(
                Qualified(
                    LightQualifier::class.java,
                    Executor::class.java,
                ),
            ) as Executor).asCoroutineDispatcher()
        }

        val backgroundExecutor = ExecutorFactory { registry ->
            (registry.get(
                Qualified(
                    BackgroundQualifier::class.java,
                    Executor::class.java,
                ),
            ) as Executor).asCoroutineDispatcher()
        }

        val uiExecutor = ExecutorFactory { registry ->
            (registry.get(
                Qualified(
                    UiQualifier::class.java,
                    Executor::class.java,
                ),
            ) as Executor).asCoroutineDispatcher()
        }
    }
}
