package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

/**
 * Cold wrapper over upstream: each collect starts its own upstream collection, URLs unchanged.
 */
class GameIconUrlFlow(
    private val upstream: Flow<@JvmSuppressWildcards URL>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        upstream.collect(GameIconUrlCollector(collector))
    }
}
