/*
 * Checks how SortedClubCarouselDetailsCombiner orders carousel clubs against a list of recently
 * joined club ids.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.runBlocking
import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubProfile
import org.junit.Assert.assertEquals
import org.junit.Test

class ClubCarouselOrderTest {

    private fun club(id: String) =
        ClubCarouselDetails(ClubId(id), ClubProfile(id, null, ClubIcon("*", ColorHex("#ffffff"))), 0, 0)

    @Test
    fun `recently joined clubs come first in joined order and the rest keep the server order`() = runBlocking {
        val combine = SortedClubCarouselDetailsCombiner()
        val carousel = listOf(club("a"), club("b"), club("c"), club("d"))

        // The joined ids c and then a move to the front in that order, gone matches no club and is
        // skipped, and b and d follow in their given order; a null carousel yields an empty list.
        val sorted = combine(carousel, listOf(ClubId("c"), ClubId("gone"), ClubId("a")))

        assertEquals(listOf("c", "a", "b", "d"), sorted.map { it.id.rawValue })
        assertEquals(emptyList<ClubCarouselDetails>(), combine(null, listOf(ClubId("a"))))
    }
}
