/*
 * Wraps the parking-transaction HTTP endpoints around one shared client. Each suspend method
 * builds a single request, either to the transactions collection or to one transaction's start
 * path, and decodes the response body into the DTO type its signature returns. Creating a
 * transaction posts a JSON body, listing tells active and completed transactions apart by query
 * flags, and starting posts with no body. The class keeps no state between calls, so its methods
 * can run in any order. The client is public, and the stop and update classes in this package send
 * their requests through it.
 */
package parking.transaction

import app.network.pagination.PaginatedDataResponse
import app.parking.dto.CreateParkingTransactionRequestDTO
import app.parking.dto.ParkingTransactionDTO
import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

class ParkingTransactionApi(val client: HttpClient) {


    suspend fun createTransaction(createParkingTransactionRequestDTO: CreateParkingTransactionRequestDTO): ParkingTransactionDTO {
        return client.request {
            method = HttpMethod.Post
            url("https://gateway.parkingapp.example/parking/transactions")
            // Declares the body as JSON, so the DTO is encoded with whatever converter the client
            // has for that content type.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(createParkingTransactionRequestDTO)
        }.body()
    }


    /**
     * Get active parking transactions
     *
     * @return PaginatedDataResponse<List<ParkingTransactionDTO>>
     */
    suspend fun getActiveTransactions(): PaginatedDataResponse<List<ParkingTransactionDTO>> {
        return client.get {
            url("https://gateway.parkingapp.example/parking/transactions")
            // No limit or offset is sent here, unlike getTransactions, so this call asks for no
            // particular page size or position.
            parameter("active", true)
        }.body()
    }

    /**
     * Get completed parking transactions
     *
     * @param limit The limit of resources in the request
     * @param offset The offset of the first resource
     * @return PaginatedDataResponse<List<ParkingTransactionDTO>>
     */
    suspend fun getTransactions(
        limit: Int,
        offset: Int
    ): PaginatedDataResponse<List<ParkingTransactionDTO>> {
        return client.get {
            url("https://gateway.parkingapp.example/parking/transactions")
            parameter("limit", limit)
            parameter("offset", offset)
            // For limit=20 and offset=40 the query becomes ?limit=20&offset=40&complete=true,
            // which is the third page of 20.
            parameter("complete", true)
        }.body()
    }

    suspend fun startTransaction(transactionId: String): ParkingTransactionDTO {
        // The id goes into the path as-is, between the collection path and /start, and the POST
        // carries no body or Content-Type.
        val startUrl = "https://gateway.parkingapp.example/parking/transactions/$transactionId/start"
        return client.request {
            method = HttpMethod.Post
            url(startUrl)
        }.body()
    }



}
