/*
 * Wraps an untyped flow as Flow<String?>; collecting it collects the upstream and casts each value
 * through HostNameCollector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HostNameFlow(private val flow: Flow<*>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.collect(HostNameCollector(collector))
}
