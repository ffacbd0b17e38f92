/*
 * Returns ZalriVanSubscriptionDTOSerializer.INSTANCE as the KSerializer, giving callers one shared
 * serializer.
 */
package serialization;

import app.serialization.ZalriVanSubscriptionDTOSerializer;
import kotlinx.serialization.KSerializer;

public final class ZalriVanSubscriptionDTOCompanion {
    public final KSerializer serializer(){
        return ZalriVanSubscriptionDTOSerializer.INSTANCE;
    }
}
