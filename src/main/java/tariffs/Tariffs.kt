package tariffs

/** Whether a group holds a parking zone's base fares or the fares added to them. */
enum class TariffKind {
    BASE,
    ADDITIONAL
}

/** A parking zone's fares of one kind, as the point of sale's details list them. */
data class TariffGroup(
    val kind: TariffKind,
    val items: List<String?>
)
