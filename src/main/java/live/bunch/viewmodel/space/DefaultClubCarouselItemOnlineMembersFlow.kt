/*
 * Adapts an Int flow so that each collection sends the upstream values through a
 * DefaultClubOnlineMembersCollector that wraps the caller's collector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class DefaultClubCarouselItemOnlineMembersFlow(
    private val upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DefaultClubOnlineMembersCollector(collector))
    }
}
