/*
 * Sorts carousel clubs by a preferred id order and then appends the clubs that order leaves out; a
 * null carousel yields an empty list.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubId

internal class SortedClubCarouselDetailsCombiner :
    suspend (List<ClubCarouselDetails>?, List<ClubId>) -> List<ClubCarouselDetails> {
    // Clubs listed in the given order first, followed by the remaining clubs.
    override suspend fun invoke(
        carousel: List<ClubCarouselDetails>?,
        order: List<ClubId>
    ) =
        if (carousel != null) {
            val indexedById = carousel.associateBy { it.id }
            // For carousel [A, B, C] and order [C, X, A], unknown X is skipped to give [C, A], and
            // B is then appended.
            buildList {
                order.forEach { i ->
                    indexedById[i]?.let { add(it) }
                }
            }.let { it + carousel.subtract(it.toSet()) }
        } else {
            listOf()
        }
}
