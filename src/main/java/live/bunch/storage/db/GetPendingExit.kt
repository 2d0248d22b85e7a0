/*
 * Holds one row of a pending-exit query result: a party id plus flags and counts for the party,
 * such as camera, microphone and speaker toggles, lock state, participant counts and the
 * activities used. Its toString lists each column on its own line.
 */
package live.bunch.storage.db

import live.bunch.model.PartyId

data class GetPendingExit(
  val party_id: PartyId,
  val initially_locked: Boolean,
  val toggled_camera: Boolean,
  val toggled_microphone: Boolean,
  val toggled_speakers: Boolean,
  val num_max_participants: Long,
  val currently_locked: Boolean,
  val num_friends_in_party: Long,
  val num_unblurred_participants: Long,
  val did_play_game: Boolean,
  val did_watch_youtube: Boolean,
  val did_play_photobooth: Boolean
) {
  /**
   * trimMargin removes everything up to each leading '|' and drops the blank first and last lines.
   */
  override fun toString(): String = """
  |GetPendingExit [
  |  party_id: $party_id
  |  initially_locked: $initially_locked
  |  toggled_camera: $toggled_camera
  |  toggled_microphone: $toggled_microphone
  |  toggled_speakers: $toggled_speakers
  |  num_max_participants: $num_max_participants
  |  currently_locked: $currently_locked
  |  num_friends_in_party: $num_friends_in_party
  |  num_unblurred_participants: $num_unblurred_participants
  |  did_play_game: $did_play_game
  |  did_watch_youtube: $did_watch_youtube
  |  did_play_photobooth: $did_play_photobooth
  |]
  """.trimMargin()
}
