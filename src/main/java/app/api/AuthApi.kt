/*
 * Exposes app.auth.AuthApi under the app.api package name.
 */
package app.api

typealias AuthApi = app.auth.AuthApi
