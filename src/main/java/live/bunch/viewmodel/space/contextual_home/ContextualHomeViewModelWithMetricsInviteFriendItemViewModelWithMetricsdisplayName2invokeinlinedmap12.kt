/*
 * Forwards each value cast to String?, so null passes while non-strings throw.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

fun <T> ContextualHomeViewModelWithMetricsInviteFriendItemViewModelWithMetricsdisplayName2invokeinlinedmap12(collector: FlowCollector<String?>) = object: FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String?)
    }
}
