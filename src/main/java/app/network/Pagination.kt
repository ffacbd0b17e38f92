/*
 * Lets networking code refer to the pagination DTO as Pagination.
 */
package app.network

typealias Pagination = app.network.pagination.PaginationDTO
