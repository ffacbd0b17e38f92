/*
 * Reads the JVM's available processor count once, when the class loads, and keeps it in a static
 * field.
 */
package app.coroutines;

public abstract class ProcessorCount {
    public static final int processorCount;

    static {
        int availableProcessors;
        availableProcessors = Runtime.getRuntime().availableProcessors();
        processorCount = availableProcessors;
    }
}
