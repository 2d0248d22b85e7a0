/*
 * Declares the queries for a pending party exit record, with participants and played games kept as
 * separate lists, each with its own clear call. The add, update and set calls take no party id, so
 * they cannot choose among rows, and extending Transacter lets callers group several calls in one
 * transaction.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyId

interface PendingPartyExitQueries : Transacter {
  fun getPendingExit(): Query<GetPendingExit>

  fun getPendingExitParticipants(): Query<AccountId>

  fun getPendingExitGames(): Query<GetPendingExitGames>

  fun setPendingExit(
    partyId: PartyId,
    initiallyLocked: Boolean,
    numParticipants: Long
  )

  fun clearPendingExit()

  fun addParticipant(account_id: AccountId)

  fun clearPendingExitParticipants()

  /**
   * gameKey is nullable, so a call may pass no key.
   */
  fun addPlayedGame(gameKey: GameKey?)

  fun clearPendingExitPlayedGames()

  fun updateMaxParticipants(numMaxParticipants: Long)

  fun updateCurrentlyLocked(currentlyLocked: Boolean)

  fun updateNumUnblurredParticipants(num_unblurred_participants: Long)

  fun updateNumFriendsInParty(numFriendsInParty: Long)

  fun setDidWatchYoutube()

  fun setDidPlayPhotobooth()

  fun setDidPlayGame()

  fun setToggledMicrophone()

  fun setToggledCamera()

  fun setToggledSpeakers()
}
