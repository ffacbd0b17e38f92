package listener

import bridge.BridgeInterface

/** Hears each bridge interface that is added or removed. */
interface BridgeListener {
    fun onBridgeInterfaceAdded(bridge: BridgeInterface)

    fun onBridgeInterfaceRemoved(bridge: BridgeInterface)
}
