/*
 * Presents an untyped source as a Flow of nullable String. Each collect call collects source again
 * through a new GroupHeaderDisplayNameCollector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupHeaderDisplayNameFlow(
	private val source: Flow<*>,
) : Flow<String?> {
	override suspend fun collect(
		collector: FlowCollector<String?>,
	) {
		source.collect(
			GroupHeaderDisplayNameCollector(
				collector,
			
			)
		
		
		)
		
		
	
	}




}
