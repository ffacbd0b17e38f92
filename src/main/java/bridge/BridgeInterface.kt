package bridge

/** A bridge interface that BridgeListener hears of as it is added or removed. */
interface BridgeInterface
