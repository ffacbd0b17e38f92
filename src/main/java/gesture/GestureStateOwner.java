/*
 * Wraps a single GestureState in a final field set once by the constructor; it has no other
 * behaviour.
 */
package gesture;

public final class GestureStateOwner {
    public final GestureState state;
    public GestureStateOwner(GestureState state) { this.state = state; }
}
