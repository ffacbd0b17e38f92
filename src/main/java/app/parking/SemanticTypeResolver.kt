package app.parking

import skeleton.model.InteropCategory

/** Maps the class of a view's semantic-type tag to its category (the view extractor's resolver). */
typealias SemanticTypeResolver = (Class<*>) -> InteropCategory?
