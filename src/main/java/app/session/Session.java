package app.session;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;
import java.util.Set;

import io.ktor.client.engine.HttpClientEngineConfig;

import io.ktor.client.request.HttpRequestData;

import app.coroutines3.InterceptingContinuation;

/**
 * A coroutine scope and closeable resource that executes HTTP request data with a continuation and
 * exposes its engine config and a table set.
 */
public interface Session extends CoroutineScope, Closeable {

    Object executeWith(HttpRequestData statement, InterceptingContinuation continuation);

    HttpClientEngineConfig getStatementCache();

    Set getTables();

}
