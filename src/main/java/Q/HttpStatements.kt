package Q

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

/** Ktor's prepared request (a request builder and the client that sends it) under its shortened name. */
typealias p_2 = HttpStatement

/** Sends the request. */
suspend fun HttpStatement.h(): HttpResponse = execute()
