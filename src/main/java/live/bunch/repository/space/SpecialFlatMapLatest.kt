/*
 * Emits joinable spaces into a collector, choosing the source from the login flag.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.space.SpaceDetails

private class SpecialFlatMapLatest(
    private val repository: SpaceRepositoryImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<SpaceDetails>>,
        loggedIn: Boolean,
    ) {
        val cache = repository.joinableSpacesCache
        // When loggedIn is true a single empty list is emitted; otherwise each cache value is
        // mapped through JoinableSpacesMap.
        val spacesFlow = if (loggedIn) flowOf(emptyList()) else cache.value.map(JoinableSpacesMap)
        collector.emitAll(spacesFlow)
    }
}
