/*
 * Keeps each account's blur status together with the time it was last set, in the database reached
 * through DbAccess. Reads are exposed as a flow of CachedValue. Every write stamps the row with
 * the provider's current time, batch updates run inside one transaction, and clearStorage deletes
 * all rows.
 */
package live.bunch.storage.blur_status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.block.BlurStatus
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue
import live.bunch.storage.DbAccess

class BlurStatusStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider
) : BlurStatusStorage {

    /**
     * Only the first row of the query result is used.
     */
    override fun blurStatus(id: AccountId): Flow<CachedValue<BlurStatus>> =
        dbAccess.watchAsync { database ->
            database.blurStatusQueries.getBlurStatus(id)
        }.map { query ->
            val result = query.firstOrNull()

            // With no row, the status is NOT_DETERMINED with lastUpdatedTimestamp Timestamp(0), so callers
            // can treat it as stale.
            CachedValue(
                value = result?.status ?: BlurStatus.NOT_DETERMINED,
                lastUpdatedTimestamp = result?.last_updated_time ?: Timestamp(0)
            )
        }

    override suspend fun setBlurStatus(id: AccountId, status: BlurStatus) {
        dbAccess.runAsync { db ->
            db.blurStatusQueries.setBlurStatus(id, status, timestampProvider.currentTime)
        }
    }

    /**
     * Blurred ids are written before unblurred ones inside one transaction. currentTime is read
     * again for each id, so rows in one batch can carry slightly different timestamps. With both
     * lists empty, the transaction writes nothing.
     */
    override suspend fun update(blurredIds: List<AccountId>, unblurredIds: List<AccountId>) {
        dbAccess.runAsync { database ->
            return@runAsync database.blurStatusQueries.transaction {
                blurredIds.forEach { accountId ->
                    database.blurStatusQueries.setBlurStatus(
                        accountId,
                        BlurStatus.BLURRED,
                        timestampProvider.currentTime
                    )
                }

                unblurredIds.forEach { accountId ->
                    database.blurStatusQueries.setBlurStatus(
                        accountId,
                        BlurStatus.UNBLURRED,
                        timestampProvider.currentTime
                    )
                }
            }
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync { db ->
            db.blurStatusQueries.deleteAll()
        }
    }
}
