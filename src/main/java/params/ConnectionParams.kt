package params

/** HTTP connection parameters, by name. */
interface ConnectionParams {
    fun getParameter(name: String): Any?
}

/** Reads typed parameters, a default standing in for one that is not set. */
abstract class BaseConnectionParams : ConnectionParams {
    fun getInt(defaultValue: Int, name: String): Int = getParameter(name) as Int? ?: defaultValue

    fun getBoolean(name: String, defaultValue: Boolean): Boolean = getParameter(name) as Boolean? ?: defaultValue
}
