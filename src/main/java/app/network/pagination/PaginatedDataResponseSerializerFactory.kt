/*
 * Builds the PaginatedDataResponse serializer from T's serializer; the response's companion
 * inherits this.
 */
package app.network.pagination

import kotlinx.serialization.KSerializer

open class PaginatedDataResponseSerializerFactory {
    public open fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<PaginatedDataResponse<T>> {
        return PaginatedDataResponseSerializer(typeSerial0)
    }
}
