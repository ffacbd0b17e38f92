/*
 * Exposes app.auth.AuthApi under the app.auth.api package name.
 */
package app.auth.api

typealias AuthApi = app.auth.AuthApi
