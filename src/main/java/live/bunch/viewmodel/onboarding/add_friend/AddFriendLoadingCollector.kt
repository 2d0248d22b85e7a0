/*
 * Casts each value to Boolean before forwarding it, so a null or non-Boolean value throws and ends
 * collection.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

class AddFriendLoadingCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        downstream.emit(`value` as Boolean)
    }
}
