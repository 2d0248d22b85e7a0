/*
 * Declares storage for per-account blur status: an observable cached value per account, single and
 * batch writes, and clearing of all entries.
 */
package live.bunch.storage.blur_status

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus
import live.bunch.storage.CachedValue

interface BlurStatusStorage {

    suspend fun clearStorage()

    fun blurStatus(id: AccountId): Flow<CachedValue<BlurStatus>>

    suspend fun setBlurStatus(id: AccountId, status: BlurStatus)

    suspend fun update(blurredIds: List<AccountId>, unblurredIds: List<AccountId>)
}
