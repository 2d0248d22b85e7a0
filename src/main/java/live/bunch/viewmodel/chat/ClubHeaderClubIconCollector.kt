/*
 * Casts each upstream value to a nullable ClubIcon and forwards it downstream. A null passes
 * through, and a value of any other type throws ClassCastException.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubHeaderClubIconCollector<T>(
	private val downstream: FlowCollector<ClubIcon?>,
) : FlowCollector<T> {
	override suspend fun emit(
		value: T,
	) {
		downstream.emit(
			value as ClubIcon?
		
		)
		
		
	
	}




}
