package app.generatedcomponent;

/** Holds the component that injects it and what it creates. */
public interface GeneratedComponentProvider {
    Object generatedComponent();
}
