/*
 * Holds one YouTube activity row for a party, with Adapter supplying converters that turn its
 * typed ids, URLs and time into String or Long columns.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.youtube.YouTubeVideoId

/**
 * party_id is private, so callers can't read it, yet it still takes part in equals, hashCode and
 * toString.
 */
data class Party_details_youtube_activity(
  private val party_id: PartyId,
  val video_id: YouTubeVideoId,
  val selected_by_account_id: AccountId,
  val title: String,
  val description: String,
  val thumbnail_url: URL,
  val view_count: Long,
  val upload_time: Timestamp,
  val channel_title: String,
  val channel_thumbnail_url: URL
) {
  /**
   * trimMargin runs after interpolation, so any line of a multi-line title or description that
   * starts with a bar after blanks loses that prefix too.
   */
  override fun toString(): String = """
  |Party_details_youtube_activity [
  |  party_id: $party_id
  |  video_id: $video_id
  |  selected_by_account_id: $selected_by_account_id
  |  title: $title
  |  description: $description
  |  thumbnail_url: $thumbnail_url
  |  view_count: $view_count
  |  upload_time: $upload_time
  |  channel_title: $channel_title
  |  channel_thumbnail_url: $channel_thumbnail_url
  |]
  """.trimMargin()

  class Adapter(
    val party_idAdapter: ColumnAdapter<PartyId, String>,
    val video_idAdapter: ColumnAdapter<YouTubeVideoId, String>,
    val selected_by_account_idAdapter: ColumnAdapter<AccountId, String>,
    val thumbnail_urlAdapter: ColumnAdapter<URL, String>,
    val upload_timeAdapter: ColumnAdapter<Timestamp, Long>,
    val channel_thumbnail_urlAdapter: ColumnAdapter<URL, String>
  )
}
