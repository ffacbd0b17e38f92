package app.support2

/**
 * Looks a class up by its name, so that code can recognise views of libraries that may be absent;
 * a class that can't be found or loaded gives null. The callers know it under three names.
 */
object ClassLookup {
    @JvmStatic
    fun find(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: LinkageError) {
            null
        }

    @JvmStatic
    fun findClass(name: String): Class<*>? = find(name)

    @JvmStatic
    fun forNameOrNull(name: String): Class<*>? = find(name)
}
