/*
 * Forwards each value downstream as a Boolean; anything else, null included, fails the cast and
 * throws.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

class ContinueVisibleCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        downstream.emit(`value` as Boolean)
    }
}
