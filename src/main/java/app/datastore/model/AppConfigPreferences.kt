/*
 * Holds the list of per-service settings as one serializable value; its companion supplies the
 * list serializer that AppConfigPreferencesSerializer uses in both directions.
 */
package app.datastore.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.LazyThreadSafetyMode

@Serializable
public data class AppConfigPreferences(
    public val serviceConfigs: List<LocalServiceConfig>,
) {
  /**
   * PUBLICATION mode allows racing threads to each build the serializer, but only one instance is
   * kept and returned.
   */
  public companion object {
    // Serializer of the serviceConfigs list, built on first use
    public val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LocalServiceConfigSerializer) }
    )
  }
}
