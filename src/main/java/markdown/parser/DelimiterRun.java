/*
 * One run of delimiter characters, recording whether it may open or close, linked to neighbouring
 * runs through prev and next. length is fixed to the item count at construction. takeHead and
 * takeTail return the first or last n items.
 */
package markdown.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of delimiter characters, linked to its neighbouring runs.
 */
final public
class DelimiterRun {
    final public ArrayList items;
    final public char      marker;
    final public boolean   canOpen;
    final public boolean   canClose;
    final public int       length;

    /**
     * The constructor never sets next, so the caller must link it; prev is set from the argument.
     */
    public DelimiterRun next;
    public DelimiterRun prev;

    public
    DelimiterRun(ArrayList items, char delimiterChar, boolean canOpen, boolean canClose, DelimiterRun prev) {
        this.items = items;
        this.marker = delimiterChar;
        this.canOpen = canOpen;
        this.canClose = canClose;

        this.prev    = prev;
        // Snapshot of the count; later changes to items do not update it.
        this.length  =     items.size();
    }

    final public
    List takeHead(final int length) {
        // Valid lengths run from 1 to the item count, so an empty run always throws.
        if (1 > length || length > items.size()) {
            throw new IllegalArgumentException("length must be between 1 and " + items.size() + ", was " + length);
        }

        // subList returns a view backed by items. For example, with three items takeHead(2) covers
        // items 0 and 1, and takeTail(2) covers items 1 and 2.
        return items.subList(0, length);
    }

    final public
    List takeTail(int length) {
        if (1 > length || length > items.size()) {
            throw new IllegalArgumentException("length must be between 1 and " + items.size() + ", was " + length);
        }

        return items.subList(items.size() - length, items.size());
    }
}
