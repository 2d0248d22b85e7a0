/*
 * Forwards each loading flag from the upstream flow to the collector unchanged and in order.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsActionButtonLoadingMappedFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // No value is dropped or merged.
        upstream.collect { loading ->
            collector.emit(loading)
        }
    }
}
