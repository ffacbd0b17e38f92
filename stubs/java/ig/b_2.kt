// Stand-in for the Notificare SDK's push UI: its lifecycle listener (lifecycle.LifecycleListener) under the
// shortened name the app's listener implements.
package ig

@Suppress("ClassName")
typealias b_2 = lifecycle.LifecycleListener
