/*
 * Represents a row marking a party's photobooth activity, keyed only by party id.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.PartyId

data class Party_details_photobooth_activity(
  val party_id: PartyId
) {
  public class Adapter(
    public val party_idAdapter: ColumnAdapter<PartyId, String>
  )
}
