/*
 * Lets code in this package use the app.network paginated response type under its short name.
 */
package pagination

typealias PaginatedDataResponse<T> = app.network.pagination.PaginatedDataResponse<T>
