package live.bunch.repository.clubs

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.runningReduce

import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubMembership

/**
 * last() throws NoSuchElementException if the API emits no pages. Pages are not deduplicated: [a,
 * b] then [c] gives [a, b, c].
 */
internal class ClubMembersCacheLoader(
    private val repository: ClubsRepositoryImpl,
    private val clubId: ClubId
) {

    // Concatenates all pages emitted by the API and returns the complete list.
    suspend operator fun invoke(): List<ClubMembership> = repository.clubApi.listClubMembers(
        clubId
    ).runningReduce { accumulator, value ->
        accumulator + value
    }.last()
}
