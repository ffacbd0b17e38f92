/*
 * Hands out ServiceConfigDTOSerializer.INSTANCE, the same serializer object on every call.
 */
package app.config2;

import kotlinx.serialization.KSerializer;

public final class Companion {
	public final KSerializer serializer() {
		return ServiceConfigDTOSerializer.INSTANCE;
	}
}
