/*
 * Exposes an untyped upstream flow of numbers as a Flow<Int>, where each collect wraps the
 * downstream collector in UnreadMessageCountMappedCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountMappedFlow(
    private val upstream: Flow<*>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            collector = UnreadMessageCountMappedCollector(
                to = collector
            )
        )
    }
}
