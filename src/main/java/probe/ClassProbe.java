package probe;

/** Marks a class that only looks up a library's class by name (MapFragmentProbe). */
public interface ClassProbe {
}
