package app.location

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The location that the details sheet hands to the save screen travels as JSON in the intent
 * (SaveableLocation's own serializer both ways): it comes back whole, country may be left out,
 * and a location missing a required field is refused.
 */
class SaveableLocationTest {
    private val location = SaveableLocation("cw-1", "", "Main street 1, Utrecht", "Wash & Go", ChargerType.CARWASH, 5.12, 52.09, false, "NLD")

    @Test
    fun theHandedOverLocationComesBackWhole() {
        val json = Json.encodeToString(SaveableLocation.serializer(), location)
        assertEquals(location, Json.decodeFromString(SaveableLocation.serializer(), json))
        val withoutCountry = location.copy(country = null)
        assertEquals(withoutCountry, Json.decodeFromString(SaveableLocation.serializer(), Json.encodeToString(SaveableLocation.serializer(), withoutCountry)))
    }

    @Test(expected = SerializationException::class)
    fun aLocationWithoutItsTypeIsRefused() {
        Json.decodeFromString(
            SaveableLocation.serializer(),
            """{"id":"cw-1","title":"","name":"n","description":"d","longitude":5.1,"latitude":52.0,"isFavourite":false}""",
        )
    }
}
