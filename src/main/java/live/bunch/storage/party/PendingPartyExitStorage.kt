/*
 * Declares suspend storage for a single pending party-exit snapshot, which callers can save or
 * replace, read back, or clear.
 */
package live.bunch.storage.party

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyId

interface PendingPartyExitStorage {
  suspend fun updatePendingPartyExit(pendingPartyExit: PendingExit?)

  suspend fun getPendingPartyExit(): PendingExit?

  suspend fun clearPendingPartyExit()

  /**
   * One party's exit snapshot, where gamesPlayed keeps its order and allParticipants holds each
   * account once.
   */
  data class PendingExit(
    val id: PartyId,
    val initiallyLocked: Boolean,
    val currentlyLocked: Boolean,
    val hasToggledMicrophone: Boolean,
    val hasToggledCamera: Boolean,
    val hasToggledSpeakers: Boolean,
    val gamesPlayed: List<GameKey>,
    val numMaxMembers: Int,
    val allParticipants: Set<AccountId>,
    val numFriendsInParty: Int,
    val numUnblurredParticipants: Int,
    val didPlayGame: Boolean,
    val didPlayPhotobooth: Boolean,
    val didWatchYoutube: Boolean,
  )
}
