/*
 * Implements BridgeListener so that both the added and the removed callback throw
 * NullPointerException whenever they are called.
 */
package app.view.touch

import bridge.BridgeInterface
import listener.BridgeListener

class BridgeListenerStub : BridgeListener {
    override fun onBridgeInterfaceAdded(bridge: BridgeInterface) {
        throw NullPointerException()
    }
    override fun onBridgeInterfaceRemoved(bridge: BridgeInterface) {
        throw NullPointerException()
    }
}
