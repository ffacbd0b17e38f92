package query

import io.ktor.http.Parameters

/** Ktor's URL parameters. */
typealias QueryParameters = Parameters

typealias QueryParametersBuilder = io.ktor.http.ParametersBuilderImpl

/** No parameters. */
val EmptyQueryParameters: Parameters = Parameters.Empty
