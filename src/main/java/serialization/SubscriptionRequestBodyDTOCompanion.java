/*
 * Returns SubscriptionRequestBodyDTOSerializer.INSTANCE as the KSerializer, so callers share one
 * serializer object.
 */
package serialization;

import app.serialization.SubscriptionRequestBodyDTOSerializer;
import kotlinx.serialization.KSerializer;

public final class SubscriptionRequestBodyDTOCompanion {
    public final KSerializer serializer(){
        return SubscriptionRequestBodyDTOSerializer.INSTANCE;
    }
}
