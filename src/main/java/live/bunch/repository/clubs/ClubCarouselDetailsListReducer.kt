/*
 * Joins two carousel detail lists with the accumulator first, so earlier pages stay ahead of later
 * ones.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubCarouselDetails

internal class ClubCarouselDetailsListReducer {

    suspend operator fun invoke(
        accumulator: List<ClubCarouselDetails>,
        value: List<ClubCarouselDetails>
    ): List<ClubCarouselDetails> = accumulator + value
}
