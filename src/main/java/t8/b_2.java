package t8;

/** Holds a generated component (shortened GeneratedComponentManager): c() returns it. */
public interface b_2 {
    Object c();
}
