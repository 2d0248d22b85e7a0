/*
 * Declares the queries for the pending space exit record, which getPendingExit returns as a whole
 * Pending_space_exit row. setPendingExit writes the identifying fields and the starting user
 * count, while each update or toggle call changes one field and takes no instance id. Extending
 * Transacter lets callers group several calls in one transaction.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpaceType

interface PendingSpaceExitQueries : Transacter {
  fun getPendingExit(): Query<Pending_space_exit>

  /**
   * spaceMapId, spaceType and clubId are nullable, matching the nullable fields of
   * Pending_space_exit.
   */
  fun setPendingExit(
    spaceInstanceId: SpaceInstanceId,
    spaceMapId: AssetId?,
    spaceName: SpaceName,
    spaceType: SpaceType?,
    numDistinctUsersInSpaceInstance: Long,
    clubId: ClubId?
  )

  fun clearPendingExit()

  fun updateIsOwnerOfCurrentSpace(isOwnerOfCurrentSpace: Boolean)

  fun updateNumDistinctUsersInSpaceInstance(numDistinctUsersInSpaceInstance: Long)

  fun updateNumFriendsInSpaceInstance(numFriendsInSpaceInstance: Long)

  fun updateNumBreakoutPartiesParticipated(numBreakoutPartiesParticipated: Long)

  fun updateNumDistinctUsersInAudioRange(numDistinctUsersInAudioRange: Long)

  fun setToggledMicrophone()

  fun setToggledSpeakers()

  fun updateNumCurrentClubMembers(numCurrentClubMembers: Long)
}
