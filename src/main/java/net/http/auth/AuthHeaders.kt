package net.http.auth

// Ktor's authentication header types under the names of the lowered code.

/** How a parameter's value is written into the header. */
typealias CharsetEncoding = io.ktor.http.auth.HeaderValueEncoding

/** An authentication header with parameters. */
typealias ParamChallenge = io.ktor.http.auth.HttpAuthHeader.Parameterized
