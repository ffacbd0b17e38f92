/*
 * Gives the app's text styles a name in this package.
 */
package theme

typealias AppTypography = app.theme.TextStyles
