/*
 * Sends an invite to a friend account and observes, as a flow, whether that account counts as
 * invited.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.network.ApiResult

interface SpaceInstanceInviter {
    suspend fun invite(friendAccountId: AccountId): ApiResult<Unit>
    fun isAccountInvited(friendAccountId: AccountId): Flow<Boolean>
}
