/*
 * Starts a breakout party, or starts one and then invites a given account into it.
 */
package live.bunch.viewmodel.party

import live.bunch.model.AccountId
import live.bunch.network.ApiResult

interface StartBreakoutPartyHelper {
    suspend fun startBreakoutParty(): ApiResult<Unit>

    suspend fun startBreakoutPartyWithUser(accountId: AccountId): ApiResult<Unit>
}
