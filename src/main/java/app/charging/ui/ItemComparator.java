package app.charging.ui;

import app.location.SaveableLocation;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders saved locations by title through compareValues (nulls first). Arguments that are not SaveableLocation
 * throw a ClassCastException.
 */
public final class ItemComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((SaveableLocation) obj).title, ((SaveableLocation) obj2).title);
    }
}
