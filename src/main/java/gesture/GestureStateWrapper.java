/*
 * Carries one GestureState, stored once in the final field gestureState when constructed.
 */
package gesture;

public final class GestureStateWrapper {
    public final GestureState gestureState;
    public GestureStateWrapper(GestureState state) {
        this.gestureState = state;
    }
}
