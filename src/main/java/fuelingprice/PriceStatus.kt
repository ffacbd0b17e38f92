/*
 * The name PriceStatus for app.logging.ui.MapStyle; the alias adds no members.
 */
package fuelingprice

typealias PriceStatus = app.logging.ui.MapStyle
