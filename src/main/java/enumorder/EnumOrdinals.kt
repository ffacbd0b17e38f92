package enumorder

/** The ordinal of an enum constant held as its 1-based id. */
object EnumOrdinals {
    fun ordinalOf(value: Int): Int = value - 1
}
