/*
 * Converts each upstream Number to an Int and emits it, so Long 12 becomes 12 and Double 2.7
 * becomes 2.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class ClubHeaderMemberCountCollector<T>(
	private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {
	override suspend fun emit(
		value: T,
	) {
		// A null or a value that is not a Number throws here instead of being forwarded.
		downstream.emit(
			(value as Number).toInt()
		
		)
		
		
	
	}




}
