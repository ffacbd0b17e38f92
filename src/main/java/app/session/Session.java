package app.session;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;
import java.util.Set;

import app.parking.StatementCache;

import app.database.Statement;

import app.coroutines3.InterceptingContinuation;

/**
 * A coroutine scope that can be closed, runs statements and exposes its statement cache.
 */
public interface Session extends CoroutineScope, Closeable {

    Object executeWith(Statement statement, InterceptingContinuation continuation);

    StatementCache getStatementCache();

    Set getTables();

}
