/*
 * The name ColorPalette for the theme's AppColors, with nothing added.
 */
package graphics

typealias ColorPalette = app.theme.AppColors
