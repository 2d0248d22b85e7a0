package live.bunch.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.PartyStatus
import live.bunch.model.space.SpaceInstanceStatus
import live.bunch.platform.AudioFocusProxy
import live.bunch.repository.space.SpaceRepository

class AudioFocusCoordinatorImpl(
  private val spaceRepository: SpaceRepository,
  private val audioFocusProxy: AudioFocusProxy,
  private val scope: CoroutineScope,
) : AudioFocusCoordinator {

  /*
  To acquire this, we simply check:
  1) If we're in a Space, check if the instance is ACTIVE/PASSIVE
  2) If we're in a Breakout party, check if the party is ACTIVE/SEMI_PASSIVE/PASSIVE
  Focus is requested only for ACTIVE; in every other case (including no current space) we release focus.
  */
  override fun start() {
    // Runs until the scope is cancelled, so start should be called once per scope or focus calls
    // are duplicated.
    scope.launch {
      spaceRepository.currentSpace
        .map { space ->
          when {
            space == null -> false
            // A breakout party takes precedence over the space instance status when deciding
            // focus.
            space.breakoutParty != null -> when (space.breakoutParty?.partyDetails?.status) {
              PartyStatus.ACTIVE -> true
              PartyStatus.SEMI_PASSIVE -> false
              PartyStatus.PASSIVE -> false
              // Missing party details count as not active, so focus is released.
              null -> false
            }
            else -> when (space.spaceInstanceDetails.status) {
              SpaceInstanceStatus.ACTIVE -> true
              SpaceInstanceStatus.PASSIVE -> false
            }
          }
        }.distinctUntilChanged()
        .collect { requestFocus ->
          if (requestFocus) {
            audioFocusProxy.requestFocus()
          } else {
            audioFocusProxy.abandonFocus()
          }
        }
    }
  }
}
