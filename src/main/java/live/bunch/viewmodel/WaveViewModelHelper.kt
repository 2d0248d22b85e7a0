package live.bunch.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId

interface WaveViewModelHelper {
    /**
     * Emits true only while an invite for this account is being sent.
     */
    fun isLoading(accountId: AccountId): Flow<Boolean>
    // Invites the given account to this space unless it is already invited.
    fun onWaveTapped(accountId: AccountId): Job
}
