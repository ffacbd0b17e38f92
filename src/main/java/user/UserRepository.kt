/*
 * Exposes the app database's user repository under the user package.
 */
package user

typealias UserRepository = app.db.UserRepository
