/*
 * Request and response bodies of the account endpoints. SerialName maps the JSON's snake_case keys
 * onto camelCase properties.
 */
package app.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailCheckRequest(val email: String)

@Serializable
data class LoginRequest(val email: String, val password: String)

/**
 * Both tokens are required, so a login reply without access_token or refresh_token fails to
 * decode.
 */
@Serializable
data class LoginResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
)

/**
 * Has the same fields as LoginRequest but is sent to the registration endpoint.
 */
@Serializable
data class RegisterRequest(val email: String, val password: String)

@Serializable
data class PasswordRulesResponse(val rules: PasswordRulesDTO)

@Serializable
data class PasswordRulesDTO(
    @SerialName("min_length") val minLength: Int,
    @SerialName("has_uppercase") val hasUppercase: Boolean,
    @SerialName("has_lowercase") val hasLowercase: Boolean,
    @SerialName("has_digit") val hasDigit: Boolean,
    @SerialName("has_special_char") val hasSpecialChar: Boolean,
)
