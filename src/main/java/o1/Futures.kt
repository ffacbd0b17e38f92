// androidx.concurrent.futures under shortened names: the resolvable future, and the nodes of its
// listener and waiter lists, which the library keeps private to the future (so no caller outside
// it can name them): here they are types of their own with nothing in them that a caller uses.
package o1

typealias g_2 = androidx.concurrent.futures.AbstractResolvableFuture<*>

/** A node of a future's listener list. */
class c_2

/** A node of a future's waiter list. */
class f_2
