package app.auth

import app.auth.model.EmailCheckRequest
import app.auth.model.LoginRequest
import app.auth.model.LoginResponse
import app.auth.model.PasswordRulesResponse
import app.auth.model.RegisterRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

/**
 * The account endpoints that need no session: e-mail check, password rules, login and
 * registration. [variant] tells the two places that build one apart (0 for the auth repository,
 * 1 for the config fetcher, which only borrows [httpClient]).
 */
class AuthApi(val httpClient: HttpClient, val variant: Int) {

    /** The client, whose stored credentials the main activity clears. */
    val storage: HttpClient get() = httpClient

    /** Answers 404 when no account has the e-mail address. */
    suspend fun checkEmail(request: EmailCheckRequest) {
        httpClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/email-check")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }
    }

    suspend fun fetchPasswordRules(): PasswordRulesResponse {
        return httpClient.request {
            method = HttpMethod.Get
            url("https://gateway.app.example/iam/password-rules")
        }.body<PasswordRulesResponse>()
    }

    /** Answers 404 when the e-mail address and password match no account. */
    suspend fun login(request: LoginRequest): LoginResponse {
        return httpClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/login")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body<LoginResponse>()
    }

    suspend fun register(request: RegisterRequest) {
        httpClient.request {
            method = HttpMethod.Post
            url("https://gateway.app.example/iam/register")
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }
    }
}
