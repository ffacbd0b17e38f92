package app.config2;

import serialization.internal.Serializer;

/**
 * Gives the serializer for ServiceConfigDTO.
 */
public final class Companion {
	public final Serializer serializer() {
		// Returns the same shared instance on every call.
		return ServiceConfigDTOSerializer.INSTANCE;
	}
}
