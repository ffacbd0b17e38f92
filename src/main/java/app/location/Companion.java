package app.location;

import serialization.internal.Serializer;

/**
 * Gives the serializer for SaveableLocation.
 */
public final class Companion {
	public final Serializer serializer() {
		// Returns the same shared instance on every call.
		return SaveableLocationSerializer.INSTANCE;
	}
}
