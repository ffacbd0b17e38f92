/*
 * Describes a fuel product by code, label and translation key, with active and default flags.
 */
package data.fueling

data class Product(
    val id: String,
    val name: String,
    val code: String,
    val label: String,
    val translationKey: String,
    val active: Boolean,
    val isDefault: Boolean,
)
