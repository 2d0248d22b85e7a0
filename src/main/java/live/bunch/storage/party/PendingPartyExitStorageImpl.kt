/*
 * Persists one pending party exit through generated queries, spread over a main row, a participant
 * store and a played-games store. An update runs in one transaction: it reads the stored row,
 * wipes all three stores when the party id differs, then writes only the values that changed.
 * Toggle flags, activity flags, participants and games only ever grow during an update. Reading
 * puts the snapshot back together from the three queries, and clearing wipes all three stores.
 */
package live.bunch.storage.party

import live.bunch.storage.DbAccess
import live.bunch.storage.db.PendingPartyExitQueries

class PendingPartyExitStorageImpl(
  private val dbAccess: DbAccess,
) : PendingPartyExitStorage {

  override suspend fun updatePendingPartyExit(pendingPartyExit: PendingPartyExitStorage.PendingExit?) {
    dbAccess.runAsync {
      it.pendingPartyExitQueries.transaction {
        // Only the first stored row is read, so the code treats the table as holding at most one
        // exit.
        var exit = it.pendingPartyExitQueries.getPendingExit().executeAsList().firstOrNull()

        // A different (or no) party replaces whatever was stored before
        if (exit?.party_id != pendingPartyExit?.id) {
          it.pendingPartyExitQueries.clearAll()
          exit = null
        }

        // A null argument stops here after the clear above, leaving nothing stored; if nothing was
        // stored, null equals null and nothing is cleared.
        if (pendingPartyExit == null) return@transaction

        // Inserts a fresh row only when the party changed; exit is then null, so every update below
        // writes its value to the fresh row.
        if (exit?.party_id != pendingPartyExit.id) {
          it.pendingPartyExitQueries.setPendingExit(
            pendingPartyExit.id,
            pendingPartyExit.initiallyLocked,
            pendingPartyExit.numMaxMembers.toLong()
          )
        }
        if (exit?.num_max_participants != pendingPartyExit.numMaxMembers.toLong()) {
          it.pendingPartyExitQueries.updateMaxParticipants(pendingPartyExit.numMaxMembers.toLong())
        }
        if (exit?.currently_locked != pendingPartyExit.currentlyLocked) {
          it.pendingPartyExitQueries.updateCurrentlyLocked(pendingPartyExit.currentlyLocked)
        }
        // Toggle flags are only switched on here, so a false value in the argument never resets a
        // stored true.
        if (pendingPartyExit.hasToggledCamera && exit?.toggled_camera != true) {
          it.pendingPartyExitQueries.setToggledCamera()
        }
        if (pendingPartyExit.hasToggledMicrophone && exit?.toggled_microphone != true) {
          it.pendingPartyExitQueries.setToggledMicrophone()
        }
        if (pendingPartyExit.hasToggledSpeakers && exit?.toggled_speakers != true) {
          it.pendingPartyExitQueries.setToggledSpeakers()
        }
        if (exit?.num_friends_in_party != pendingPartyExit.numFriendsInParty.toLong()) {
          it.pendingPartyExitQueries.updateNumFriendsInParty(pendingPartyExit.numFriendsInParty.toLong())
        }

        // Participants are only added and never removed: with {A, B} stored and {B, C} given, only
        // C is added and A stays.
        val participants = it.pendingPartyExitQueries.getPendingExitParticipants().executeAsList()
        (pendingPartyExit.allParticipants.toSet() - participants.toSet()).forEach { accountId ->
          it.pendingPartyExitQueries.addParticipant(accountId)
        }

        // Only games beyond those already stored are appended
        val gamesInDb = it.pendingPartyExitQueries.getPendingExitGames().executeAsList().mapNotNull { it.game_key }
        // Games are matched by count, not by content: with 2 stored and 5 given, the last 3 are
        // added, and a list no longer than the stored one adds nothing.
        val newGames = pendingPartyExit.gamesPlayed.drop(gamesInDb.size)
        newGames.forEach { e ->
          it.pendingPartyExitQueries.addPlayedGame(e)
        }

        if (exit?.num_unblurred_participants != pendingPartyExit.numUnblurredParticipants.toLong()) {
          it.pendingPartyExitQueries.updateNumUnblurredParticipants(pendingPartyExit.numUnblurredParticipants.toLong())
        }

        // Activity flags are set whenever they are true, without reading the stored value, and an
        // update never clears them.
        if (pendingPartyExit.didPlayGame) {
          it.pendingPartyExitQueries.setDidPlayGame()
        }
        if (pendingPartyExit.didWatchYoutube) {
          it.pendingPartyExitQueries.setDidWatchYoutube()
        }
        if (pendingPartyExit.didPlayPhotobooth) {
          it.pendingPartyExitQueries.setDidPlayPhotobooth()
        }
      }
    }
  }

  override suspend fun getPendingPartyExit(): PendingPartyExitStorage.PendingExit? = dbAccess.runAsync {
    // An empty table yields an empty list, which the outer firstOrNull turns into null; otherwise
    // the snapshot is wrapped in a one-element list.
    val exit = it.pendingPartyExitQueries.getPendingExit().executeAsList().firstOrNull() ?: return@runAsync emptyList()
    val participants = it.pendingPartyExitQueries.getPendingExitParticipants().executeAsList()
    val gamesPlayed = it.pendingPartyExitQueries.getPendingExitGames().executeAsList().mapNotNull { it.game_key }
    PendingPartyExitStorage.PendingExit(
      id = exit.party_id,
      initiallyLocked = exit.initially_locked,
      currentlyLocked = exit.currently_locked,
      hasToggledMicrophone = exit.toggled_microphone,
      hasToggledCamera = exit.toggled_camera,
      hasToggledSpeakers = exit.toggled_speakers,
      gamesPlayed = gamesPlayed,
      numMaxMembers = exit.num_max_participants.toInt(),
      allParticipants = participants.toSet(),
      numFriendsInParty = exit.num_friends_in_party.toInt(),
      numUnblurredParticipants = exit.num_unblurred_participants.toInt(),
      didPlayGame = exit.did_play_game,
      didPlayPhotobooth = exit.did_play_photobooth,
      didWatchYoutube = exit.did_watch_youtube,
    ).let { listOf(it) }
  }.firstOrNull()

  override suspend fun clearPendingPartyExit() {
    dbAccess.runAsync {
      it.pendingPartyExitQueries.clearAll()
    }
  }
}

/**
 * Wipes the main row, the participants and the played games together, so rows from a previous
 * party are not mixed into a new one.
 */
internal fun PendingPartyExitQueries.clearAll() {
  clearPendingExit()
  clearPendingExitParticipants()
  clearPendingExitPlayedGames()
}
