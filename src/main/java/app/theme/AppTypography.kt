package app.theme

/** The typography under the name the screens use. */
typealias AppTypography = TextStyles
