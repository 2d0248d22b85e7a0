/*
 * Passes each Boolean downstream unchanged, suspending until the downstream emit returns.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingPromptFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
