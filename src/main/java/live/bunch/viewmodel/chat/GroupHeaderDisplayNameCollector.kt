/*
 * Casts each upstream value to a nullable String and emits it downstream. A null passes through,
 * and a non-String throws ClassCastException.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class GroupHeaderDisplayNameCollector<T>(
	private val downstream: FlowCollector<String?>,
) : FlowCollector<T> {
	override suspend fun emit(
		value: T,
	) {
		downstream.emit(
			value as String?
		
		)
		
		
	
	}




}
