package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper over upstream: each collect call starts a fresh upstream collection, values passed
 * through unchanged.
 */
class DisplayNameFlow(
    private val upstream: Flow<@JvmSuppressWildcards String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DisplayNameCollector(collector))
    }
}
