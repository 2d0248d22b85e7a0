package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: every collect call re-collects upstream and passes names through unchanged.
 */
class GameNameFlow(
    private val upstream: Flow<@JvmSuppressWildcards String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GameNameCollector(collector))
    }
}
