/*
 * Casts each upstream value to Number and forwards its toInt() result, so 2.9 arrives as 2.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class MutualFriendCountCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit((value as Number).toInt())
}
