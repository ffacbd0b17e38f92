/*
 * ConnectException whose cause is set by overriding Throwable's cause property.
 */
package app.net.error

import java.net.ConnectException

class ConnectionFailure(message: String, override val cause: Throwable?) :
    ConnectException(message)
