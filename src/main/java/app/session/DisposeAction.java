/*
 * Single-argument callback whose kind picks one cleanup: dispose a handle, cancel a job on
 * failure, cancel an HTTP call, copy a flag into a BooleanRef, or resume a continuation with Unit.
 * Every branch returns Unit.
 */
package app.session;

import app.functions.OneArgFunction;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;

import okhttp3.Call;

import java.util.concurrent.CancellationException;

import app.base.UnitValue;

public final class DisposeAction implements OneArgFunction {

    public final int kind;
    /**
     * Holds the object that the chosen kind acts on. It is not final, and the no-argument
     * constructor leaves it null.
     */
    public Object target;

    public DisposeAction(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    public DisposeAction() {
        // Kind 3 copies the Boolean argument into target. Until target is set, the value is
        // dropped.
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((DisposableHandle) this.target).dispose();
                return UnitValue.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                if (th != null) {
                    // Keeps only the throwable's message; the new CancellationException does not
                    // carry the throwable as its cause.
                    CancellationException cancellationException = new CancellationException(th.getMessage());
                    ((Job) this.target).cancel(cancellationException);
                }
                return UnitValue.INSTANCE;
            case 2:
                ((Call) this.target).cancel();
                return UnitValue.INSTANCE;
            case 3:
                // obj must be a non-null Boolean, because null would throw when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Ref.BooleanRef holder = (Ref.BooleanRef) this.target;
                if (holder != null) {
                    holder.element = booleanValue;
                }
                return UnitValue.INSTANCE;
            default:
                // Any kind other than 0 to 3 resumes the continuation with Unit and ignores obj.
                kotlin.Unit unitValue = UnitValue.INSTANCE;
                ((Continuation) this.target).resumeWith(unitValue);
                return unitValue;
        }
    }
}
