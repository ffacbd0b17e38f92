/*
 * Wraps calls to one gateway's HTTP API as suspend functions, each building a single Ktor request
 * with a fixed URL and method, an optional JSON body, and a decoded reply. ApiClient receives two
 * HttpClient instances but does not configure them. Every call goes through primaryClient except
 * getAchievements, which can choose secondaryClient. Calls that change vehicles, products, SMS
 * numbers, notification preferences or the user return the UserDTO decoded from the response. No
 * state is kept between calls, so they can be made in any order.
 */
package app.api

import app.coroutines4.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import models.profile.FuelingFiltersDTO
import models.user.AchievementDTO
import models.user.AddVehicleRequestDTO
import models.user.ConnectProductRequestDTO
import models.user.ConnectSmsNumberRequestDto
import models.user.DisconnectProductRequestDto
import models.user.DisconnectSmsNumberRequestDto
import models.user.EventDto
import models.user.NotificationSettingDTO
import models.user.RemoveVehicleRequestDTO
import models.user.UpdateUserRequestDTO
import models.user.UserDTO

class ApiClient(val primaryClient : HttpClient, val secondaryClient : HttpClient) {

    /**
     * Posts the request to the vehicle connect path with the body marked as JSON, then decodes the
     * reply into a UserDTO. The other connect, disconnect and update calls follow this same shape
     * with their own paths.
     */
    suspend fun connectVehicle(request: AddVehicleRequestDTO?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/vehicles/connect")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    suspend fun connectProduct(request: ConnectProductRequestDTO?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/products/connect")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    suspend fun connectSmsNumber(request: ConnectSmsNumberRequestDto?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/sms-numbers/connect")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    /**
     * The server's reply is neither read nor returned, so the caller gets nothing back on success.
     */
    suspend fun postEvents(event: EventDto) {
        primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/events")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(event)
        }
    }

    /**
     * Sends a PATCH with no body to the achievement's own path and discards the reply. A null id
     * is interpolated as the text null, so the path ends in /achievements/null.
     */
    suspend fun getAchievement(achievementId: String?) {
        primaryClient.request {
            method = HttpMethod.Patch
            url("https://gateway.app.example/iam/achievements/${achievementId}")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
        }
    }

    /**
     * Mirrors connectProduct but targets the disconnect path, returning the user as the server
     * reports it afterwards.
     */
    suspend fun disconnectProduct(request: DisconnectProductRequestDto?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/products/disconnect")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    suspend fun disconnectSmsNumber(request: DisconnectSmsNumberRequestDto?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/sms-numbers/disconnect")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    // Bearer-authenticated requests go through the primary client, the rest through the secondary one
    suspend fun getAchievements(bearerAuth: Boolean): List<AchievementDTO> {
        // Both branches build the same GET request, and only the client differs. The body type is
        // inferred from the declared return type as List<AchievementDTO>.
        return if(bearerAuth){
            primaryClient.request {
                url("https://gateway.app.example/iam/achievements")
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                method = HttpMethod.Get
            }.body()
        } else {
            secondaryClient.request {
                url("https://gateway.app.example/iam/achievements")
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                method = HttpMethod.Get
            }.body()
        }
    }

    /**
     * Reads the profile path and decodes it as FuelingFiltersDTO. No Content-Type is set because
     * this GET carries no body.
     */
    suspend fun getFuelingFilters(): FuelingFiltersDTO {
        return primaryClient.request {
            url("https://gateway.app.example/iam/profile")
            method = HttpMethod.Get
        }.body<FuelingFiltersDTO>()
    }

    /**
     * Shares the /iam/me path with updateUser, which writes with PUT what this GET reads.
     */
    suspend fun getUser(): UserDTO {
        return primaryClient.request {
            url("https://gateway.app.example/iam/me")
            method = HttpMethod.Get
        }.body<UserDTO>()
    }

    suspend fun disconnectVehicle(request: RemoveVehicleRequestDTO?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/vehicles/disconnect")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    /**
     * Uses POST rather than PUT even though it updates settings, and decodes the whole user from
     * the reply.
     */
    suspend fun updateNotificationPreferences(request: NotificationSettingDTO?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/notification-preferences")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

    /**
     * Sends the update with PUT to /iam/me and decodes the changed user from the response.
     */
    suspend fun updateUser(request: UpdateUserRequestDTO?): UserDTO {
        return primaryClient.request {
            method = HttpMethod.Put
            url("https://gateway.app.example/iam/me")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<UserDTO>()
    }

}
