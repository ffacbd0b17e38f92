/*
 * Holds a tariff product's currency code as a plain string.
 */
package app.charging2

data class TariffProduct(
    val currency: String,
)
