package app.map

/** Which part of the map screen the tutorial reveals: none, the intro, or the location list. */
enum class MapMode {
    NONE,
    INTRO,
    LIST;
}
