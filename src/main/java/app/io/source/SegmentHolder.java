package app.io.source;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Class: SegmentHolder
 * Purpose:  Segment with an int field that is updated atomically through {@link #updater}.
 */

public final class SegmentHolder extends SegmentBase {
    /** Updates field "b" atomically; the field is looked up by that name. */
    public static final AtomicIntegerFieldUpdater<SegmentHolder> updater =
            AtomicIntegerFieldUpdater.newUpdater(SegmentHolder.class, "b");

    /**
     * This must stay a volatile int named b, because the updater looks the field up by that name
     * and type.
     */
    public volatile int b;
}
