package reveal

/** The outline a revealable is cut out of the overlay with. */
enum class RevealShape {
    Circle,
    Rect,
}
