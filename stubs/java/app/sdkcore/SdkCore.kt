// Stand-in for the Notificare SDK's object, which the inbox adapters take before asking for its
// JSON adapters (app.json.JsonProvider); nothing is called on it.
package app.sdkcore

object SdkCore
