/*
 * Contract for the party overlay: flows of its participants, visibility and dismissability.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel

interface PartyOverlayViewModel {

  val participants: Flow<List<ExpandedOverlayViewModel.ParticipantViewModel>>
  val isDismissable: Flow<Boolean>
  val isVisible: Flow<Boolean>
  val isYouTubeVideoVisible: Flow<Boolean>
}
