/*
 * Removes from a carousel list the first club whose id matches clubId, or returns the list
 * unchanged when none does.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubId

internal class LeaveClubFilter(private val clubId: ClubId) :
    (List<ClubCarouselDetails>) -> List<ClubCarouselDetails> {
    override fun invoke(clubs: List<ClubCarouselDetails>): List<ClubCarouselDetails> {
        val club = clubs.firstOrNull { it.id == clubId }
        return if (club != null) {
            // Removing an element from a list drops only its first equal occurrence.
            clubs - club
        } else {
            clubs
        }
    }

}
