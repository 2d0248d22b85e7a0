/*
 * Turns an untyped flow into Flow<Boolean>: each collect wraps the given collector in
 * StatusMessageVisibleCollector, which casts values while they are emitted.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusMessageVisibleFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StatusMessageVisibleCollector(collector))
    }
}
