/*
 * Index i maps to page i/768 at slot i%768; for example, 1000 gives page 1, slot 232.
 */
package app.io.buffer;

import java.util.ArrayList;

public final class PagedIntArray {
    public ArrayList pages;

    public final int getAt(int i) {
        return ((int[]) this.pages.get(i / 768))[i % 768];
    }

    public final void setAt(int i, int i2) {
        ((int[]) this.pages.get(i / 768))[i % 768] = i2;
    }
}
