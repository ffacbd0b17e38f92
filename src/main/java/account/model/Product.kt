/*
 * Models a user's card product and formats its number for display: charging numbers get grouped
 * with dashes, parking numbers stay as stored. Products sort by card number alone.
 */
package account.model

import io.sentry.config.H
import io.sentry.config.a_2
import java.util.regex.Pattern

data class Product(
    val id: String,
    val provider: ProductProvider,
    val cardNumber: String,
    val licensePlate: String,
    val productType: ProductType
) : Comparable<Product> {
    val formattedCardNumber: String
        get() {
            var number = cardNumber

            when (productType) {
                // Charging card numbers are shown grouped as XX-XXX-XXXXXXXXX-X
                ProductType.CHARGING -> {
                    number = a_2.H(cardNumber)
                    // Only a 15-character result of a_2.H matches, so 123456789012345 becomes
                    // 12-345-678901234-5; any other length comes back ungrouped.
                    val pattern = Pattern.compile("^(.{2})(.{3})(.{9})(.)$")
                    number =
                        pattern.matcher(number).replaceAll("$1-$2-$3-$4")
                }

                ProductType.PARKING -> {}
            }

            return number
        }

    /**
     * Provider and type are ignored, so two products with equal card numbers compare as 0 even
     * when equals is false.
     */
    override fun compareTo(other: Product) = cardNumber.compareTo(other.cardNumber)
}
