// Stand-in for the Notificare SDK's push UI module object (push.PushUi), which the SDK's lifecycle notifier
// reads before it tells the listeners; nothing is called on it.
package push

object PushUi
