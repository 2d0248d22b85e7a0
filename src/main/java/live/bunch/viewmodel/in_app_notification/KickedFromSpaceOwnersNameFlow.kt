/*
 * Wraps a Flow of strings so that collecting it passes every upstream value through
 * KickedFromSpaceOwnersNameFlowCollector to the caller's collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KickedFromSpaceOwnersNameFlow(
    private val flow: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(KickedFromSpaceOwnersNameFlowCollector(collector))
    }
}
