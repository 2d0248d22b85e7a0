/*
 * Maps each carousel response's clubs, in order, to ClubCarouselDetails and emits them as one list
 * per response; an empty clubs list is emitted as an empty list, not skipped.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListClubDetailsForCarouselResponse
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.network.toModel

internal class ClubDetailsForCarouselCollector(
    private val collector: FlowCollector<List<ClubCarouselDetails>>,
) : FlowCollector<ListClubDetailsForCarouselResponse> {
    override suspend fun emit(value: ListClubDetailsForCarouselResponse) {
        collector.emit(
            value.clubsList.map {
                it.toModel()
            }
        )
    }
}
