/*
 * Wraps an untyped flow as a Flow of String? that re-collects upstream per collection and casts
 * each value.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun ContextualHomeViewModelWithMetricsInviteFriendItemViewModelWithMetricsdisplayName2invokeinlinedmap1(flow: Flow<Any?>) = object: Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ContextualHomeViewModelWithMetricsInviteFriendItemViewModelWithMetricsdisplayName2invokeinlinedmap12(collector))
    }
}
