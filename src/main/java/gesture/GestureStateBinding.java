/*
 * Immutable holder for one GestureState reference, fixed at construction and exposed as a public
 * final field.
 */
package gesture;

public final class GestureStateBinding {
    public final GestureState state;

    public GestureStateBinding(GestureState state) {
        this.state = state;
    }
}
