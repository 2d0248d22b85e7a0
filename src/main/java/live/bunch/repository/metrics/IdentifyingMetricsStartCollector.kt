/*
 * Forwards each emitted pair of optional account id and Identify to the coordinator's metrics
 * tracker, passing the id's raw value, or null when the id is null.
 */
package live.bunch.repository.metrics

import amplitude.ampli.Identify
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId

private class IdentifyingMetricsStartCollector<T>(
    private val coordinator: IdentifyingMetricsCoordinator
) : FlowCollector<Pair<AccountId?, Identify>> {
    override suspend fun emit(
        value: Pair<AccountId?, Identify>
    ) {
        (value.first?.rawValue to value.second).also {
            val tracker: MetricsTracker = coordinator.metricsTracker
            // Missing event properties are sent as an empty map.
            tracker.identify(
                it.first,
                it.second.eventProperties ?: mapOf(),
            )
        }
    }
}
