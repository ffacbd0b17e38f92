// Stand-in for the Notificare SDK (re.notifica), which no registry serves: how the SDK's own modules log events.
package re.notifica

interface NotificareInternalEventsModule {
    suspend fun log(event: String, data: Map<String, Any?>? = null)
}
