// Stand-in for the Notificare SDK (re.notifica), which no registry serves: the result callback of its calls.
package re.notifica

interface NotificareCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(e: Exception)
}
