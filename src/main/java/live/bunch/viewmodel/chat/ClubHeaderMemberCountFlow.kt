/*
 * Presents an untyped source as a Flow of Int. Each collect call collects source again, converting
 * values through ClubHeaderMemberCountCollector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubHeaderMemberCountFlow(
	private val source: Flow<*>,
) : Flow<Int> {
	override suspend fun collect(
		collector: FlowCollector<Int>,
	) {
		source.collect(
			ClubHeaderMemberCountCollector(
				collector,
			
			)
		
		
		)
		
		
	
	}




}
