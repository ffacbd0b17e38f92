/*
 * Object pool whose kind value decides what it creates and how returned objects are reset. Kind 0
 * makes paged int arrays, kind 1 makes 768-int blocks filled with -1, kind 2 makes char[2048], and
 * any other kind makes byte[4096]. Clearing a kind 0 array hands its pages back to
 * BufferPools.intBlockPool, so pages move between the two pools.
 */
package app.io.buffer;

import io.ktor.utils.io.pool.DefaultPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class BufferPool extends DefaultPool {
    public final int kind;

    public BufferPool(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    @Override
    public Object clearInstance(Object obj) {
        switch (this.kind) {
            case 0:
                PagedIntArray pagedIntArray = (PagedIntArray) obj;
                ArrayList arrayList = pagedIntArray.pages;
                Iterator<Object> it = arrayList.iterator();
                // Each page is returned to the block pool before the list is emptied, so a reused
                // array starts with no pages.
                while (it.hasNext()) {
                    BufferPools.intBlockPool.recycle((int[]) it.next());
                }
                arrayList.clear();
                return pagedIntArray;
            case 1:
                int[] block = (int[]) obj;
                // Refills a returned block with -1 so it matches a freshly produced one.
                Arrays.fill(block, 0, block.length, -1);
                return block;
            default:
                // Char and byte arrays come back with their old contents.
                return obj;
        }
    }

    @Override
    public final Object produceInstance() {
        switch (this.kind) {
            case 0:
                PagedIntArray pagedIntArray = new PagedIntArray();
                pagedIntArray.pages = new ArrayList();
                return pagedIntArray;
            case 1:
                int[] block = new int[768];
                // New int arrays start at 0, so each slot is set to -1 by hand.
                for (int i = 0; i < 768; i++) {
                    block[i] = -1;
                }
                return block;
            case 2:
                return new char[2048];
            default:
                return new byte[4096];
        }
    }
}
