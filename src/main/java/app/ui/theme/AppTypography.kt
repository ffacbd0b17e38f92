/*
 * Lets this package name app.theme.TextStyles as AppTypography.
 */
package app.ui.theme

typealias AppTypography = app.theme.TextStyles
