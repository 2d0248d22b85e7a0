/*
 * Casts each upstream value to Boolean and re-emits it downstream; non-Boolean values throw
 * ClassCastException.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class FacebookVisibleCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as Boolean)
    }
}
