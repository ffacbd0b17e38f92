package sf

/**
 * Notificare's result callback under its shortened name; the app's callbacks name its failure
 * method `a`, which is what the callback's onFailure hands on to.
 */
interface l_2<T> : re.notifica.NotificareCallback<T> {
    fun a(e: Exception)

    override fun onFailure(e: Exception) = a(e)
}
