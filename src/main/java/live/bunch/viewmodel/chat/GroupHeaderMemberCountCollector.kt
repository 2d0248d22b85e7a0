/*
 * Converts each upstream Number to an Int and emits it, so Float 4.9 becomes 4. A null or a
 * non-Number throws instead.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class GroupHeaderMemberCountCollector<T>(
	private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {
	override suspend fun emit(
		value: T,
	) {
		downstream.emit(
			(value as Number).toInt()
		
		)
		
		
	
	}




}
