package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper over upstream: repeated equal values are not dropped, each collect restarts
 * upstream.
 */
class IsActionButtonLoadingFlow(
    private val upstream: Flow<@JvmSuppressWildcards Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsActionButtonLoadingCollector(collector))
    }
}
