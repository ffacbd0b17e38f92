/*
 * Sequence that can return narrowed views through take and drop.
 */
package sequences;

import kotlin.sequences.Sequence;

public interface SliceableSequence extends Sequence {
    Sequence take(int count);
    Sequence drop(int count);
}
