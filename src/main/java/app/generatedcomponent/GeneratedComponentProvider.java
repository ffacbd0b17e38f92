package app.generatedcomponent;

/** Holds the component that injects it and what it creates (Hilt's GeneratedComponentManager, which its view model factory asks). */
public interface GeneratedComponentProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object generatedComponent();
}
