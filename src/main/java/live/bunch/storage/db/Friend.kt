/*
 * Holds one row of the friends table as a data class, plus a nested Adapter that bundles the
 * column converters the database layer needs. Account, party, game and space ids are stored as
 * strings and timestamps as longs. account_presence_version has no adapter because it is already a
 * Long.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceInstanceId

/**
 * Equality and hashCode cover all eight columns, so two rows compare equal only when every
 * presence field also matches.
 */
public data class Friend(
    public val id: AccountId,
    public val friendship_start_timestamp: Timestamp,
    public val account_presence_version: Long,
    public val online_since_timestamp: Timestamp?,
    public val online_party_presence_party_id: PartyId?,
    public val online_integrated_game_presence_game_key: GameKey?,
    public val online_space_presence_space_instance_id: SpaceInstanceId?,
    public val offline_last_seen_timestamp: Timestamp?,
) {
    /**
     * trimMargin drops everything up to each leading '|', so the source indentation never appears
     * in the printed text.
     */
    public override fun toString(): String = """
  |Friend [
  |  id: $id
  |  friendship_start_timestamp: $friendship_start_timestamp
  |  account_presence_version: $account_presence_version
  |  online_since_timestamp: $online_since_timestamp
  |  online_party_presence_party_id: $online_party_presence_party_id
  |  online_integrated_game_presence_game_key: $online_integrated_game_presence_game_key
  |  online_space_presence_space_instance_id: $online_space_presence_space_instance_id
  |  offline_last_seen_timestamp: $offline_last_seen_timestamp
  |]
  """.trimMargin()

    /**
     * There are seven adapters, one for each column whose Kotlin type differs from its stored
     * type. They are declared over non-null types even where the column is nullable.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<AccountId, String>,
        public val friendship_start_timestampAdapter: ColumnAdapter<Timestamp, Long>,
        public val online_since_timestampAdapter: ColumnAdapter<Timestamp, Long>,
        public val online_party_presence_party_idAdapter: ColumnAdapter<PartyId, String>,
        public val online_integrated_game_presence_game_keyAdapter: ColumnAdapter<GameKey, String>,
        public val online_space_presence_space_instance_idAdapter: ColumnAdapter<SpaceInstanceId, String>,
        public val offline_last_seen_timestampAdapter: ColumnAdapter<Timestamp, Long>,
    )
}
