/*
 * Views an untyped flow as Flow<Boolean>: each collect wraps the collector in
 * KnockButtonEnabledCollector, which casts every emitted value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KnockButtonEnabledFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(KnockButtonEnabledCollector(collector))
    }
}
