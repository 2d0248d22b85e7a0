package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

/**
 * Values come from a Flow<String>, so the cast holds.
 */
class TermsOfServiceUrlCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
