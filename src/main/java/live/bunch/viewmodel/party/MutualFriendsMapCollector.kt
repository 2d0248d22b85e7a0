/*
 * Converts each numeric upstream value to Int. For example, a Long 3 or a Double 3.9 both emit 3.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class MutualFriendsMapCollector<T : Any?>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt())
    }
}
