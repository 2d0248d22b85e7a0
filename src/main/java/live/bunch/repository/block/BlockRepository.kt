/*
 * Contract for blocking, unblocking and unblurring accounts, with one-shot suspend calls that
 * return an ApiResult and flows that observe block state.
 */
package live.bunch.repository.block

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.block.BlockRelation
import live.bunch.model.block.BlurStatus
import live.bunch.network.ApiResult

interface BlockRepository {
  suspend fun getIsAccountBlocked(accountId: AccountId): ApiResult<Boolean>
  fun isAccountBlocked(accountId: AccountId): Flow<Boolean?>
  fun listBlockedAccounts(): Flow<List<BlockRelation>?>
  suspend fun blockAccount(accountId: AccountId): ApiResult<Unit>
  suspend fun unblockAccount(accountId: AccountId): ApiResult<Unit>
  /**
   * The account id may be null, but each BlurStatus the flow emits is non-null.
   */
  fun blurStatus(accountId: AccountId?): Flow<BlurStatus>
  suspend fun unblurAccount(accountId: AccountId): ApiResult<Unit>
}
