/*
 * Emits each upstream Number downstream via toInt(), so a Double 12.7 arrives as 12.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class ClubDetailsTotalMemberCountMapCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        collector.emit(value.toInt())
    }
}
