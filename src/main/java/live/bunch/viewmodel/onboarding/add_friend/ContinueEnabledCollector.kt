/*
 * Casts each value to Boolean before passing it downstream; a null or any other type throws
 * instead.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

class ContinueEnabledCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        downstream.emit(`value` as Boolean)
    }
}
