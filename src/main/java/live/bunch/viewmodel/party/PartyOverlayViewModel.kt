/*
 * Contract for the party overlay: untyped flows for participants, visibility and dismissability.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

interface PartyOverlayViewModel {

  val participants: Flow<*>
  val isDismissable: Flow<*>
  val isVisible: Flow<*>
  val isYouTubeVideoVisible: Flow<*>
}
