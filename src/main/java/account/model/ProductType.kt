package account.model

/** A connected product is a charging card or, otherwise, a parking product. */
enum class ProductType {
    CHARGING,
    PARKING,
}
