package live.bunch.repository.changelog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ClientVersionDetails
import live.bunch.model.ClientVersionStatus

/**
 * This is a flow transformer which collects a Flow of [ClientVersionStatus],
 * and returns the [ClientVersionDetails] of the current latest client version.
 *
 * @property upstream the upstream [Flow]
 */
class LatestVersionDetailsFlow(
    private val upstream: Flow<ClientVersionStatus?>,
) : Flow<ClientVersionDetails?> {
    /**
     * Cold flow: each collector starts its own upstream collection, and every upstream value gives
     * exactly one downstream value.
     */
    override suspend fun collect(collector: FlowCollector<ClientVersionDetails?>) {
        upstream.collect(LatestVersionDetailsCollector(collector))
    }
}
