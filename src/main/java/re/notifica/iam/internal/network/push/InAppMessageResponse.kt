/*
 * Models the JSON body of an in-app message response: one required message with an id, name, type,
 * optional text and images, a display delay and up to two actions. Moshi reads it through the
 * adapters that match these classes by name.
 */
package re.notifica.iam.internal.network.push

import com.squareup.moshi.JsonClass
import annotations.Keep

@JsonClass(generateAdapter = true)
internal data class InAppMessageResponse(
    val message: Message
) {
    @Keep
    @JsonClass(generateAdapter = true)
    internal data class Message(
        val _id: String,
        val name: String,
        val type: String,
        val context: List<String> = emptyList(),
        val title: String?,
        val message: String?,
        val image: String?,
        val landscapeImage: String?,
        val delaySeconds: Int = 0,
        val primaryAction: Action?,
        val secondaryAction: Action?,
    ) {
        /**
         * A button's optional label and target URL, plus whether it is destructive, which defaults
         * to false.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        internal data class Action(
            val label: String?,
            val destructive: Boolean = false,
            val url: String?,
        )
    }
}
