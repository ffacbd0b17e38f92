/*
 * Describes a product provider by id, display name and card number prefix.
 */
package account.model

data class ProductProvider(
    val id: String,
    val name: String,
    val cardNumberPrefix: String
)
