package app.auth3

import app.auth.AuthApi
import app.auth.model.EmailCheckRequest
import app.auth.model.LoginRequest
import app.auth.model.RegisterRequest
import app.auth.rules.PasswordRules
import app.errors.mapApiException
import app.licenseplate.EncryptedPreferences
import app.network.HttpApiException
import app.prefs.PreferencesEditor
import timber.log.Timber

/**
 * Repositorio que gestiona la lógica de negocio para la autenticación y registro de usuarios.
 * Actúa como una capa intermedia entre el [AuthApi] (fuente de datos remota) y los ViewModels.
 *
 * @property api Interfaz de comunicación con los endpoints de autenticación del servidor.
 * @property tokenStore Fuente de datos local encriptada para persistir tokens de sesión.
 */
class AuthRepository(

    private val api: AuthApi,

    private val tokenStore: EncryptedPreferences,

    ) {

    /** The account endpoints; the main activity clears the credentials their client keeps. */
    val credentialStore: AuthApi get() = api

    /** Caché en memoria de las reglas de contraseña para evitar llamadas repetidas al servidor. */
    private var cachedRules: PasswordRules? = null

    /**
     * Consulta un correo electrónico en el servidor.
     * Una respuesta 404 se trata como resultado válido.
     *
     * @param email Correo electrónico a validar.
     * @throws Exception Cualquier otro error, incluido un error HTTP distinto de 404.
     */
    suspend fun checkEmail(email: String) {
        // A 404 returns normally, like a successful call; any other failure is logged and
        // rethrown.
        try {
            api.checkEmail(EmailCheckRequest(email))
        } catch (e: HttpApiException) {
            Timber.e(e)
            // This branch must stay before the generic catch, or a 404 would be rethrown there.
            if (e.response.status.value == 404) {
                // 404 no se considera un error
            } else throw e
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Obtiene las reglas de complejidad para las contraseñas desde el servidor.
     * Utiliza caché en memoria.
     *
     * @return Objeto [PasswordRules] con las restricciones de seguridad, o `null` si ocurre un error.
     */
    suspend fun fetchPasswordRules(): PasswordRules? {
        // Only a successful fetch is cached, so after a failure the next call asks the server
        // again.
        cachedRules?.let { return it }

        return try {
            api.fetchPasswordRules().rules
                .let {
                    PasswordRules(
                        minLength = it.minLength,
                        hasUppercase = it.hasUppercase,
                        hasLowercase = it.hasLowercase,
                        hasDigit = it.hasDigit,
                        hasSpecialChar = it.hasSpecialChar,
                    )
                }
                .also { cachedRules = it }
        } catch (e: Exception) {
            Timber.e(e)
            // Failures yield null instead of throwing and leave the cache empty.
            null
        }
    }


    /**
     * Indica si existe un token de acceso persistido para recuperar la sesión.
     * @return `true` si hay credenciales guardadas.
     */
    fun hasStoredToken() = tokenStore.getAccessToken() != null

    /** Whether a user is signed in: a token is stored. */
    fun isLoggedIn() = hasStoredToken()

    /**
     * Realiza el proceso de inicio de sesión y persiste los tokens recibidos.
     *
     * @param email Identificador del usuario.
     * @param password Clave del usuario.
     * @throws AuthenticationException Si el servidor responde con 404.
     * @throws Exception Cualquier otro error, que se propaga.
     */
    @Throws(AuthenticationException::class)
    suspend fun login(email: String, password: String) =
        tokenStore.prefs.run {
            try {
                // If the request throws, no token is written.
                api.login(LoginRequest(email, password)).run {
                    (edit() as PreferencesEditor).let {
                        it.putString("key_access_token", accessToken)
                        it.apply()
                    }
                    (edit() as PreferencesEditor).let {
                        it.putString("key_refresh_token", refreshToken)
                        it.apply()
                    }
                }
            } catch (e: HttpApiException) {
                Timber.e(e)
                // Only a 404 becomes AuthenticationException; other HTTP statuses are rethrown
                // unchanged.
                if (e.response.status.value == 404) throw AuthenticationException
                else throw e
            } catch (e: Exception) {
                Timber.e(e)
                throw e
            }
        }

    /**
     * Registra un nuevo usuario en el sistema.
     *
     * @param email Dirección de correo del nuevo usuario.
     * @param password Contraseña elegida.
     * @throws Exception La excepción obtenida al transformar el error producido.
     */
    suspend fun register(
        email: String,
        password: String,
    ) {
        try {
            api.register(RegisterRequest(email, password))
        } catch (e: Exception) {
            Timber.e(e)
            // The original exception is logged before mapApiException converts it.
            throw mapApiException(e) { it }
        }
    }
}
