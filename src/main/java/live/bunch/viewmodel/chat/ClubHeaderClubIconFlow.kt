/*
 * Presents an untyped source as a Flow of nullable ClubIcon by passing every source value through
 * ClubHeaderClubIconCollector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubHeaderClubIconFlow(
	private val source: Flow<*>,
) : Flow<ClubIcon?> {
	override suspend fun collect(
		collector: FlowCollector<ClubIcon?>,
	) {
		// Each collect call starts its own collection of source, so upstream work runs once per
		// collector.
		source.collect(
			ClubHeaderClubIconCollector(
				collector,
			
			)
		
		
		)
		
		
	
	}




}
