package live.bunch.storage.space

import live.bunch.storage.DbAccess
import live.bunch.storage.space.PendingSpaceExitStorage.PendingExit

internal class PendingSpaceExitStorageImpl(private val dbAccess: DbAccess) : PendingSpaceExitStorage {
    /**
     * Runs in one transaction so the read of the old row and the writes that follow see a single
     * consistent state.
     */
    override suspend fun updatePendingSpaceExit(pendingSpaceExit: PendingExit?) = dbAccess.runAsync {
        it.pendingSpaceExitQueries.transaction {
            val old = it.pendingSpaceExitQueries.getPendingExit().executeAsList().firstOrNull()

            // A different instance id, including a switch to or from null, drops the stored row so
            // no counter or toggle from another space carries over.
            if (old?.space_instance_id != pendingSpaceExit?.spaceInstanceId) {
                it.pendingSpaceExitQueries.clearPendingExit()
            }
            // A null argument ends here, so passing null clears the pending exit the same way
            // clearPendingSpaceExit does.
            pendingSpaceExit ?: return@transaction

            // A new row is inserted only when the instance changed; for the same instance the
            // existing row is kept and only changed fields are written.
            if (old?.space_instance_id != pendingSpaceExit.spaceInstanceId) {
                it.pendingSpaceExitQueries.setPendingExit(
                    spaceInstanceId = pendingSpaceExit.spaceInstanceId,
                    spaceMapId = pendingSpaceExit.spaceMapId,
                    spaceName = pendingSpaceExit.spaceName,
                    spaceType = pendingSpaceExit.spaceType,
                    numDistinctUsersInSpaceInstance = pendingSpaceExit.numDistinctUsersInSpaceInstance.toLong(),
                    clubId = pendingSpaceExit.clubId,
                )
            }

            // Each counter is written when the row was just created (old is null) or its value
            // differs, which avoids no-op updates.
            if (
                old == null
                || pendingSpaceExit.numDistinctUsersInSpaceInstance.toLong() != old.num_distinct_users_in_space_instance
            ) {
                it.pendingSpaceExitQueries.updateNumDistinctUsersInSpaceInstance(pendingSpaceExit.numDistinctUsersInSpaceInstance.toLong())
            }
            if (
                old == null
                || pendingSpaceExit.isOwnerOfCurrentSpace != old.is_owner_of_current_space
            ) {
                it.pendingSpaceExitQueries.updateIsOwnerOfCurrentSpace(pendingSpaceExit.isOwnerOfCurrentSpace)
            }

            if (
                old == null
                || pendingSpaceExit.numFriendsInSpaceInstance.toLong() != old.num_friends_in_space_instance
            ) {
                it.pendingSpaceExitQueries.updateNumFriendsInSpaceInstance(pendingSpaceExit.numFriendsInSpaceInstance.toLong())
            }

            if (
                old == null
                || pendingSpaceExit.numBreakoutPartiesParticipated.toLong() != old.num_breakout_parties_participated
            ) {
                it.pendingSpaceExitQueries.updateNumBreakoutPartiesParticipated(pendingSpaceExit.numBreakoutPartiesParticipated.toLong())
            }

            if (
                old == null
                || pendingSpaceExit.numDistinctUsersInAudioRange.toLong() != old.num_distinct_users_in_audio_range
            ) {
                it.pendingSpaceExitQueries.updateNumDistinctUsersInAudioRange(pendingSpaceExit.numDistinctUsersInAudioRange.toLong())
            }

            // Toggle flags only ever go from false to true; passing false never resets a flag
            // already stored for this instance.
            if (pendingSpaceExit.hasToggledMicrophone && old?.toggled_microphone != true) {
                it.pendingSpaceExitQueries.setToggledMicrophone()
            }

            if (pendingSpaceExit.hasToggledSpeakers && old?.toggled_speakers != true) {
                it.pendingSpaceExitQueries.setToggledSpeakers()
            }

            if (
                old == null
                || pendingSpaceExit.numCurrentClubMembers.toLong() != old.num_current_club_members
            ) {
                it.pendingSpaceExitQueries.updateNumCurrentClubMembers(pendingSpaceExit.numCurrentClubMembers.toLong())
            }
        }
    }

    /**
     * Counters are stored as Long and narrowed with toInt; a value outside the Int range would not
     * survive the round trip.
     */
    override suspend fun getPendingSpaceExit(): PendingExit? = dbAccess.runAsync {
        it.pendingSpaceExitQueries.getPendingExit()
            .executeAsList()
            .map {
                PendingExit(
                    spaceInstanceId = it.space_instance_id,
                    isOwnerOfCurrentSpace = it.is_owner_of_current_space,
                    spaceMapId = it.space_map_id,
                    spaceName = it.space_name,
                    spaceType = it.space_type,
                    numDistinctUsersInSpaceInstance = it.num_distinct_users_in_space_instance.toInt(),
                    numFriendsInSpaceInstance = it.num_friends_in_space_instance.toInt(),
                    numBreakoutPartiesParticipated = it.num_breakout_parties_participated.toInt(),
                    numDistinctUsersInAudioRange = it.num_distinct_users_in_audio_range.toInt(),
                    hasToggledMicrophone = it.toggled_microphone,
                    hasToggledSpeakers = it.toggled_speakers,
                    clubId = it.club_id,
                    numCurrentClubMembers = it.num_current_club_members.toInt()
                )
            }
    }.firstOrNull()

    override suspend fun clearPendingSpaceExit() = dbAccess.runAsync {
        it.pendingSpaceExitQueries.clearPendingExit()
    }
}
