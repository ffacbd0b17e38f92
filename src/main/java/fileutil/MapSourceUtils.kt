/*
 * Names app.files.MapSourceUtils as MapSourceUtils in this package, adding nothing of its own.
 */
package fileutil

typealias MapSourceUtils = app.files.MapSourceUtils
