package app.lang;

/** Kotlin's function marker ({@link kotlin.Function}) under the name these interfaces use. */
public interface FunctionBase extends kotlin.Function<Object> {
}
