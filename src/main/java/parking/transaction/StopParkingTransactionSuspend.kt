/*
 * Stops one parking transaction as a callable object. The id is fixed at construction, and each
 * invoke posts with no body to that transaction's stop path through the API's client, decoding the
 * reply as the updated transaction.
 */
package parking.transaction

import app.parking.dto.ParkingTransactionDTO
import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class StopParkingTransactionSuspend(private val api: ParkingTransactionApi, private val transactionId: String) {

    suspend operator fun invoke(): ParkingTransactionDTO {
        val httpClient: HttpClient = api.client
        val stopUrl = "https://gateway.parkingapp.example/parking/transactions/$transactionId/stop"
        return httpClient.request {
            method = HttpMethod.Post
            url(stopUrl)
        }.body()
    }
}
