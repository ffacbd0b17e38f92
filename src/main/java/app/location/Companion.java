/*
 * Returns the single SaveableLocationSerializer.INSTANCE from every serializer() call.
 */
package app.location;

import kotlinx.serialization.KSerializer;

public final class Companion {
	public final KSerializer serializer() {
		return SaveableLocationSerializer.INSTANCE;
	}
}
