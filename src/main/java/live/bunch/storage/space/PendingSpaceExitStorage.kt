/*
 * Declares a stored slot for one pending exit from a space instance. Callers can read it, update
 * it with a fresh snapshot, or clear it, and a read gives null when nothing is held.
 */
package live.bunch.storage.space

import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpaceType

interface PendingSpaceExitStorage {
    suspend fun getPendingSpaceExit(): PendingExit?
    suspend fun updatePendingSpaceExit(pendingSpaceExit: PendingExit?)
    suspend fun clearPendingSpaceExit()

    /**
     * Snapshot of a visit to one space instance: ownership, map, name, type, club, counts of
     * users, friends, breakout parties and audio-range users, and whether the microphone or
     * speakers were toggled.
     */
    data class PendingExit(
        val spaceInstanceId: SpaceInstanceId,
        val isOwnerOfCurrentSpace: Boolean,
        val spaceMapId: AssetId?,
        val spaceName: SpaceName,
        val spaceType: SpaceType?,
        val numDistinctUsersInSpaceInstance: Int,
        val numFriendsInSpaceInstance: Int,
        val numBreakoutPartiesParticipated: Int,
        val numDistinctUsersInAudioRange: Int,
        val hasToggledMicrophone: Boolean,
        val hasToggledSpeakers: Boolean,
        val clubId: ClubId?,
        val numCurrentClubMembers: Int
    )
}
