// Stand-in for Mapbox Maps' camera animator type (CameraAnimatorType), which no registry serves,
// under the name the tree's copies of the animators give it.
package app.animation2

/** The camera property a camera animator moves. */
enum class CameraProperty { ANCHOR, BEARING, PADDING, PITCH, ZOOM }
