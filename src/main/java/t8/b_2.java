package t8;

import app.generatedcomponent.GeneratedComponentProvider;

/** Holds a generated component (shortened GeneratedComponentManager): c() returns it. */
public interface b_2 extends GeneratedComponentProvider {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
