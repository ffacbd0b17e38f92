package reflection

/** app.support2.ClassLookup under the name the paint helpers import it by. */
typealias ClassLookup = app.support2.ClassLookup
