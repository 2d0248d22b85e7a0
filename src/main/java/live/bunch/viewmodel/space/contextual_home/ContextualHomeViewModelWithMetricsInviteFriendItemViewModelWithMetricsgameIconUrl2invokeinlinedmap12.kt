/*
 * Forwards each value to a URL? collector after a cast that lets null through. Any non-URL value
 * throws.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

fun <T> ContextualHomeViewModelWithMetricsInviteFriendItemViewModelWithMetricsgameIconUrl2invokeinlinedmap12(collector: FlowCollector<URL?>) = object: FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as URL?)
    }
}
