package enumcheck

/**
 * The lowered non-null check of an enum parameter that is held as its 1-based id, where 0 stands
 * for no value.
 */
object EnumValueChecks {
    fun requireValue(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }
}
