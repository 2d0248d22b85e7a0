/*
 * Contract for reading and recording, per account, the newest terms-of-use version that account
 * accepted.
 */
package live.bunch.storage.terms_of_use

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId

interface TermsOfUseStorage {
    fun latestAcceptedTermsOfUseVersion(accountId: AccountId): Flow<String?>
    suspend fun setAcceptedTermsOfUseVersion(accountId: AccountId, version: String)
}
