/*
 * Presents a Flow<Any?> as a Flow<String> by wrapping every downstream collector in
 * StatusMessageFlowCollector, which casts each emitted value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusMessageFlow(
    private val flow: Flow<Any?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StatusMessageFlowCollector(collector))
    }
}
