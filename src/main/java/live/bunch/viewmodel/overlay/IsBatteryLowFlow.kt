/*
 * Presents an untyped upstream flow as a Boolean flow by casting each element through
 * IsBatteryLowCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsBatteryLowFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The upstream is collected again for every collect call.
        upstream.collect(IsBatteryLowCollector(collector))
    }
}
