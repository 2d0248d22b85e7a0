package live.bunch.repository.space

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.runningReduce
import live.bunch.model.space.SpaceDetails

internal class JoinableSpacesFetcher(
    private val repository: SpaceRepositoryImpl,
) {
    /**
     * Fetches current collection of all publicly joinable spaces immediatelly from backend
     * @return Collection of [SpaceDetails] objects
     */
    suspend operator fun invoke(): List<SpaceDetails> {
        // Each page is appended to the pages before it.
        val reducer = AppendJoinableSpacesPage
        // last() suspends until the API flow completes and throws if it emits nothing.
        return repository.spaceApi.listPublicSpaces()
            .runningReduce(reducer)
            .last()
    }
}
