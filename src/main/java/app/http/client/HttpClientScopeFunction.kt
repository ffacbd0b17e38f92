package app.http.client

/** Two configuration blocks run on one receiver, [first] then [second] (an engine block chained after the previous one). */
class HttpClientScopeFunction(
    private val first: (Any?) -> Any?,
    private val second: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        first(receiver)
        second(receiver)
    }
}
