/*
 * Holds one karaoke activity row for a party: the chosen YouTube video, who selected it and who
 * sings, plus that video's title, description, view count, upload time and channel details. The
 * nested Adapter carries the ColumnAdapters that turn the typed id, URL and Timestamp columns to
 * and from their stored String or Long forms.
 */
package live.bunch.storage.db

import app.cash.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.youtube.YouTubeVideoId

public data class Party_details_karaoke_activity(
  private val party_id: PartyId,
  public val video_id: YouTubeVideoId,
  public val selected_by_account_id: AccountId,
  public val singer_account_id: AccountId,
  public val title: String,
  public val description: String,
  public val thumbnail_url: URL,
  public val view_count: Long,
  public val upload_time: Timestamp,
  public val channel_title: String,
  public val channel_thumbnail_url: URL
) {
  /**
   * Only the typed columns get an adapter; title, description, channel_title and view_count stay
   * plain String and Long.
   */
  public class Adapter(
    public val party_idAdapter: ColumnAdapter<PartyId, String>,
    public val video_idAdapter: ColumnAdapter<YouTubeVideoId, String>,
    public val selected_by_account_idAdapter: ColumnAdapter<AccountId, String>,
    public val singer_account_idAdapter: ColumnAdapter<AccountId, String>,
    public val thumbnail_urlAdapter: ColumnAdapter<URL, String>,
    public val upload_timeAdapter: ColumnAdapter<Timestamp, Long>,
    public val channel_thumbnail_urlAdapter: ColumnAdapter<URL, String>
  )
}
