/*
 * Keeps one GestureState reference in a public final field assigned at construction and never
 * changed.
 */
package gesture;

public final class GestureStateReference {
  public final GestureState state;
  public GestureStateReference(GestureState state) { this.state = state; }
}
