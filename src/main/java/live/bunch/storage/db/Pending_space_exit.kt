/*
 * Holds a pending space exit row, the type getPendingExit returns, with Adapter supplying
 * converters for its typed id, name and type columns.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.asset.AssetId
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpaceType

/**
 * Booleans and counts are kept as plain values, and only space_map_id, space_type and club_id may
 * be null.
 */
data class Pending_space_exit(
  val space_instance_id: SpaceInstanceId,
  val is_owner_of_current_space: Boolean,
  val space_map_id: AssetId?,
  val space_name: SpaceName,
  val space_type: SpaceType?,
  val num_distinct_users_in_space_instance: Long,
  val num_friends_in_space_instance: Long,
  val num_breakout_parties_participated: Long,
  val num_distinct_users_in_audio_range: Long,
  val toggled_microphone: Boolean,
  val toggled_speakers: Boolean,
  val club_id: ClubId?,
  val num_current_club_members: Long
) {
  /**
   * Lists every field on its own line; trimMargin also strips a leading bar from any line inside
   * an interpolated value.
   */
  override fun toString(): String = """
  |Pending_space_exit [
  |  space_instance_id: $space_instance_id
  |  is_owner_of_current_space: $is_owner_of_current_space
  |  space_map_id: $space_map_id
  |  space_name: $space_name
  |  space_type: $space_type
  |  num_distinct_users_in_space_instance: $num_distinct_users_in_space_instance
  |  num_friends_in_space_instance: $num_friends_in_space_instance
  |  num_breakout_parties_participated: $num_breakout_parties_participated
  |  num_distinct_users_in_audio_range: $num_distinct_users_in_audio_range
  |  toggled_microphone: $toggled_microphone
  |  toggled_speakers: $toggled_speakers
  |  club_id: $club_id
  |  num_current_club_members: $num_current_club_members
  |]
  """.trimMargin()

  /**
   * Only the five typed fields need converters, and the three nullable ones use adapters with
   * non-null type parameters, so these adapters are never handed null.
   */
  class Adapter(
    val space_instance_idAdapter: ColumnAdapter<SpaceInstanceId, String>,
    val space_map_idAdapter: ColumnAdapter<AssetId, String>,
    val space_nameAdapter: ColumnAdapter<SpaceName, String>,
    val space_typeAdapter: ColumnAdapter<SpaceType, String>,
    val club_idAdapter: ColumnAdapter<ClubId, String>
  )
}
