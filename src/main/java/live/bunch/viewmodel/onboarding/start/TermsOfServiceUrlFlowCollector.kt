/*
 * Forwards each String it receives to the wrapped collector unchanged, adding nothing else.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class TermsOfServiceUrlFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
