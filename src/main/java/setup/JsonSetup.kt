package setup

import kotlinx.serialization.json.JsonBuilder

/**
 * The Json settings that the token payload is decoded with ([kind] names the block, as the lowered
 * lambdas do): a token carries more claims than the payload class declares, so they are skipped.
 */
class JsonSetup(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
