/*
 * Lists the four gesture kinds handled in this package: double tap, scale, quick-zoom scale and
 * shove.
 */
package gesture;

public enum GestureType {
    DoubleTap,
    Scale,
    ScaleQuickZoom,
    Shove
}
