/*
 * Backs TermsOfUseStorage with database queries: reads become a watched flow of one version
 * string, and writes run one asynchronous query.
 */
package live.bunch.storage.terms_of_use

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.storage.DbAccess

class TermsOfUseStorageImpl(
    private val dbAccess: DbAccess,
) : TermsOfUseStorage {

    override fun latestAcceptedTermsOfUseVersion(accountId: AccountId): Flow<String?> {
        // Re-emits when the watched query's data changes; distinctUntilChanged then drops
        // emissions equal to the previous version.
        return dbAccess.watchAsync {
            termsOfUseQueries.getLatestAcceptedTermsOfUseForId(accountId)
        }.map {
            // Only the first row counts; an empty result emits null.
            it.firstOrNull()?.latest_accepted_terms_of_use
        }.distinctUntilChanged()
    }

    override suspend fun setAcceptedTermsOfUseVersion(accountId: AccountId, version: String) {
        dbAccess.runAsync {
            termsOfUseQueries.setLatestAcceptedTermsOfUse(accountId, version)
        }
    }
}
