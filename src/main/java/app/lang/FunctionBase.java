package app.lang;

/** Kotlin's function marker ({@link kotlin.Function}) under the name these interfaces use. */
@SuppressWarnings("rawtypes")
public interface FunctionBase extends kotlin.Function {
}
