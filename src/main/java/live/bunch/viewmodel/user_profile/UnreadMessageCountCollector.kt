/*
 * Turns each upstream number into an Int via toInt(), so 4.7 arrives as 4.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit((value as Number).toInt())
}
