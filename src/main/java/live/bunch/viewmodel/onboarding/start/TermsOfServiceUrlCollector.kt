/*
 * Casts each upstream value to String and re-emits it downstream; non-String values throw
 * ClassCastException.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class TermsOfServiceUrlCollector(val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as String)
    }
}
