/*
 * Gives app.charging2.EVConnectorSummary the name EvConnectorSummary in this package, adding
 * nothing.
 */
package evcharging

typealias EvConnectorSummary = app.charging2.EVConnectorSummary
