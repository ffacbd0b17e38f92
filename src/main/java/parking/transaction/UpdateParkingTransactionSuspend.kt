/*
 * Changes the scheduled stop of one parking transaction. The id and the request DTO are captured
 * at construction, and each invoke sends them as a JSON PATCH to that transaction's path through
 * the API's shared client, decoding the reply into the transaction DTO.
 */
package parking.transaction

import app.parking.dto.ParkingTransactionDTO
import app.parking.dto.UpdateParkingTransactionScheduledStopRequestDTO
import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class UpdateParkingTransactionSuspend(private val api: ParkingTransactionApi, private val transactionId: String, private val updateParkingTransactionScheduledStopRequestDTO: UpdateParkingTransactionScheduledStopRequestDTO) {

    suspend operator fun invoke(): ParkingTransactionDTO {
        val httpClient: HttpClient = api.client
        val transactionUrl = "https://gateway.parkingapp.example/parking/transactions/$transactionId"
        return httpClient.request {
            // This is a PATCH to the bare transaction path, unlike the POST requests that go to
            // the start and stop subpaths.
            method = HttpMethod.Patch
            url(transactionUrl)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(updateParkingTransactionScheduledStopRequestDTO)
        }.body()
    }
}
