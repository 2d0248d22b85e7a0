/*
 * Decorates a downstream collector so that each participant list it receives is rebuilt element by
 * element through wrapViewModel, using the metrics object's user action tracker, instance id and
 * path, before being passed on.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/** Wraps every participant view model of each emitted list with metrics tracking. */
internal class ParticipantsMappingCollector(
    private val collector: FlowCollector<List<PartyModalViewModel.ParticipantViewModel>>,
    private val metrics: PartyModalViewModelWithMetrics,
) : FlowCollector<List<PartyModalViewModel.ParticipantViewModel>> {
    override suspend fun emit(value: List<PartyModalViewModel.ParticipantViewModel>) {
        // The downstream emit is awaited, so list order and backpressure follow the upstream; an
        // empty list is forwarded as a new empty list.
        collector.emit(
            value.map {
                it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path,
                )
            },
        )
    }
}
