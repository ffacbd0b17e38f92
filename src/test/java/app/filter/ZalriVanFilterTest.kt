/*
 * Builds ZalriVanFilter values through a helper whose flags all default to true. It checks the
 * plug and access lists, notAllPlugTypes and matchesNothing, and the equality and hash code of two
 * separately built, identical filters.
 */
package app.filter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The charging filter's derived rules, which the map's charging query is built from. */
class ZalriVanFilterTest {
    /**
     * The constructor's first and seventh arguments are fixed at true and false; the tests vary
     * only the named flags.
     */
    private fun filter(type2: Boolean = true, ccs: Boolean = true, chademo: Boolean = true, public: Boolean = true, semiPublic: Boolean = true,
                       regular: Boolean = true, fast: Boolean = true) =
        ZalriVanFilter(true, regular, fast, type2, ccs, chademo, false, public, semiPublic)

    @Test
    fun plugAndAccessListsFollowTheFlags() {
        val filter = filter(ccs = false, public = false)
        assertEquals(listOf("TYPE2", "CHAdeMO"), filter.listPlugTypes())
        // Semi-public stations are the ones the service calls restricted.
        assertEquals(listOf("Restricted"), filter.listPublicTypes())
        assertTrue(filter.notAllPlugTypes)
        assertFalse(filter.matchesNothing)
        assertFalse(filter().notAllPlugTypes)
    }

    @Test
    fun anEmptyChoiceMatchesNothing() {
        assertTrue(filter(type2 = false, ccs = false, chademo = false).matchesNothing)
        // Any one group with all its options off is enough to match nothing, whatever the other
        // groups allow.
        assertTrue(filter(public = false, semiPublic = false).matchesNothing)
        assertTrue(filter(regular = false, fast = false).matchesNothing)
        assertEquals(filter(), filter())
        assertEquals(filter().hashCode(), filter().hashCode())
    }
}
