/*
 * Stores and reads per-game local metadata (last launch time and an optional account id) in the
 * game_local_metadata table, converting each column through the adapters in
 * Game_local_metadata.Adapter. Reads return Query objects whose listeners are kept for that
 * table. The two writes, an upsert and a full delete, notify those listeners after executing, so
 * observers re-run their SELECT. Each read comes in two forms: one takes a row mapper, and the
 * other forwards to it with a fixed row constructor.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.Timestamp

public class GameLocalMetadataQueries(
  private val driver: SqlDriver,
  internal val game_local_metadataAdapter: Game_local_metadata.Adapter,
) : TransacterImpl(driver) {
  private val getLastLaunchedTimeByKeys: MutableList<Query<*>> = copyOnWriteList()

  private val getGameLocalMetadata: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in SELECT order, with game_key at 0 and last_launched_time at 1.
   * Both are non-null asserted, so a NULL in either column throws while mapping.
   */
  public fun <T : Any> getLastLaunchedTimeByKeys(game_key: Collection<GameKey>, mapper: (game_key: GameKey,
      last_launched_time: Timestamp) -> T): Query<T> = GetLastLaunchedTimeByKeysQuery(game_key) { cursor ->
    mapper(
      game_local_metadataAdapter.game_keyAdapter.decode(cursor.getString(0)!!),
      game_local_metadataAdapter.last_launched_timeAdapter.decode(cursor.getLong(1)!!)
    )
  }

  public fun getLastLaunchedTimeByKeys(game_key: Collection<GameKey>): Query<GetLastLaunchedTimeByKeys> =
      getLastLaunchedTimeByKeys(game_key) { game_key_, last_launched_time ->
    GetLastLaunchedTimeByKeys(
      game_key_,
      last_launched_time
    )
  }

  /**
   * Here user_id at index 2 may be NULL and is decoded only when present, so the mapper receives
   * null instead.
   */
  public fun <T : Any> getGameLocalMetadata(gameKey: GameKey, mapper: (
    game_key: GameKey,
    last_launched_time: Timestamp,
    user_id: AccountId?,
  ) -> T): Query<T> = GetGameLocalMetadataQuery(gameKey) { cursor ->
    mapper(
      game_local_metadataAdapter.game_keyAdapter.decode(cursor.getString(0)!!),
      game_local_metadataAdapter.last_launched_timeAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)?.let { game_local_metadataAdapter.user_idAdapter.decode(it) }
    )
  }

  public fun getGameLocalMetadata(gameKey: GameKey): Query<Game_local_metadata> = getGameLocalMetadata(gameKey) {
      game_key, last_launched_time, user_id ->
    Game_local_metadata(
      game_key,
      last_launched_time,
      user_id
    )
  }

  /**
   * INSERT OR REPLACE replaces a conflicting row whole, so passing a null userId clears any stored
   * account id rather than keeping it.
   */
  public fun setGameLocalMetadata(
    game_key: GameKey,
    last_launched_time: Timestamp,
    user_id: AccountId?,
  ) {
    driver.execute(732531971, """
        |INSERT OR REPLACE INTO game_local_metadata(game_key, last_launched_time, user_id)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, game_local_metadataAdapter.game_keyAdapter.encode(game_key))
          bindLong(2, game_local_metadataAdapter.last_launched_timeAdapter.encode(last_launched_time))
          bindString(3, user_id?.let { game_local_metadataAdapter.user_idAdapter.encode(it) })
        }
    // This is reached only if execute returned normally, so listeners re-query only after a
    // completed write.
    notifyQueries(732531971) { getLastLaunchedTimeByKeys + getGameLocalMetadata }
  }

  /**
   * Deletes every row regardless of key, so live reads re-run and see no rows.
   */
  public fun clear() {
    driver.execute(-1298845808, """DELETE FROM game_local_metadata""", 0)
    notifyQueries(-1298845808) { getLastLaunchedTimeByKeys + getGameLocalMetadata }
  }

  /**
   * The IN list gets one placeholder per key and each key is bound at its position; for example,
   * three keys bind at 1, 2 and 3.
   */
  private inner class GetLastLaunchedTimeByKeysQuery<out T : Any>(
    public val game_key: Collection<GameKey>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getLastLaunchedTimeByKeys, mapper) {

    /**
     * No statement identifier is passed because the SQL text changes with the key count.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT game_key, last_launched_time
    |FROM game_local_metadata
    |WHERE game_key IN ${ createArguments(count = game_key.size) }
    """.trimMargin(), game_key.size) {
      game_key.forEachIndexed { index, game_key_ ->
          bindString(index + 1, game_local_metadataAdapter.game_keyAdapter.encode(game_key_))
      }
    }

    override fun toString(): String = "GameLocalMetadata.sq:getLastLaunchedTimeByKeys"
  }

  /**
   * The single-key lookup listens on the same table as the writes, so any upsert or clear
   * re-triggers it.
   */
  private inner class GetGameLocalMetadataQuery<out T : Any>(
    public val gameKey: GameKey,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getGameLocalMetadata, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1343455375, """
    |SELECT game_key, last_launched_time, user_id
    |FROM game_local_metadata
    |WHERE game_key = ?
    """.trimMargin(), 1) {
      bindString(1, game_local_metadataAdapter.game_keyAdapter.encode(gameKey))
    }

    override fun toString(): String = "GameLocalMetadata.sq:getGameLocalMetadata"
  }
}
