/*
 * Exposes an untyped flow as Flow<Boolean>: every collect re-collects upstream through
 * KnockButtonVisibleCollector, which casts each value on emission.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KnockButtonVisibleFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(KnockButtonVisibleCollector(collector))
    }
}
