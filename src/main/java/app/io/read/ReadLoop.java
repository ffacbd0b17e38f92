/*
 * Fills a ReadState's buffer from its source until the buffer's segment size reaches the requested
 * limit or a read reports exhaustion. On exhaustion it closes the source, flushes the state's
 * output and assigns a new channel object to the state. invoke builds a fresh instance with the
 * same state and limit and always returns Unit.
 */
package app.io.read;

import app.io.source.ReadableSource;
import app.util4.AppHelpers;

import io.ktor.utils.io.T_2;

import java.io.EOFException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Class: ReadLoop
 * Purpose:  Reads from the source until the buffer holds at least the requested number of bytes
 *           or the source is exhausted; on exhaustion the source is closed.
 */

public final class ReadLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadState state;
    /**
     * Byte count the buffer must reach, compared as a long with the buffer's segment size.
     */
    public final int limit;

    public ReadLoop(ReadState readState, int i, Continuation continuation) {
        super(2, continuation);
        this.state = readState;
        this.limit = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadLoop(this.state, this.limit, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReadLoop loop = (ReadLoop) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        loop.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i6.b_2.u(obj);
        // Starts at 0 so the first pass reads; any negative value ends the loop.
        long read = 0L;
        ReadState readState;
        ReadableSource source;
        while (true) {
            readState = this.state;
            long size = AppHelpers.getSegmentSize(readState.buffer);
            long requested = this.limit;
            source = readState.source;
            // Example with limit 100: size 40 after a read of 30 loops again, size 100 stops, and
            // a read of -1 stops even at size 40.
            if (size >= requested || read < 0L) {
                break;
            }
            // Set before the read so that an EOFException leaves it at -1 and the source is
            // treated as exhausted.
            read = -1L;
            try {
                // Lets the compiler accept the handler; the read may throw EOFException undeclared.
                if (false) {
                    throw (EOFException) null;
                }
                read = source.readBytes(readState.buffer, Long.MAX_VALUE);
            } catch (EOFException e) {
            }
        }
        // True only after exhaustion or an EOFException; when the size check ends the loop, the
        // source stays open.
        if (read == -1L) {
            source.close();
            readState.output.flush();
            readState.channel = new T_2(null);
        }
        return Unit.INSTANCE;
    }
}
