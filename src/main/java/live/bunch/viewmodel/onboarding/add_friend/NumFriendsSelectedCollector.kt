/*
 * Accepts any Number and forwards its toInt(), so 2.7 becomes 2 and 3L becomes 3; null or
 * non-numbers throw.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

class NumFriendsSelectedCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        downstream.emit((`value` as Number).toInt())
    }
}
