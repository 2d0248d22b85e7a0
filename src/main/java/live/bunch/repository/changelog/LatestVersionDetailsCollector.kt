/*
 * Wraps a collector of version details so it can receive client version statuses, forwarding each
 * status's latest details, or null for a null status.
 */
package live.bunch.repository.changelog

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ClientVersionDetails
import live.bunch.model.ClientVersionStatus

class LatestVersionDetailsCollector(
    private val collector: FlowCollector<ClientVersionDetails?>,
) : FlowCollector<ClientVersionStatus?> {

    override suspend fun emit(value: ClientVersionStatus?) {
        collector.emit(value?.latestVersionDetails)
    }
}
