/*
 * Holds a user's profile, products and vehicles; smsNumber and notificationPreferences may be null
 * and are exposed as Java fields.
 */
package account.model

data class User(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    @JvmField val smsNumber: String?,
    val products: ArrayList<Product>,
    val vehicles: ArrayList<Vehicle>,
    @JvmField val notificationPreferences: NotificationPreferences?,
    val maxNumberOfVehicles: Int,
)
