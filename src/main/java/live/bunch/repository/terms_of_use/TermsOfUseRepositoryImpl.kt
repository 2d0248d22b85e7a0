/*
 * Tracks the current account through identity changes and reports whether that account has
 * accepted the fixed latest terms version. It does this by comparing the constant with the version
 * that storage holds for the account. Accepting writes that constant for whichever account is
 * current. The account starts as null, so onIdentityChanged must run before acceptance can be
 * recorded or reported as false.
 */
package live.bunch.repository.terms_of_use

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.repository.IdentityListener
import live.bunch.storage.terms_of_use.TermsOfUseStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TermsOfUseRepositoryImpl : TermsOfUseRepository, KoinComponent, IdentityListener {

  internal val storage: TermsOfUseStorage by inject()
  private val accountId = MutableStateFlow<AccountId?>(null)

  private val latestTermsVersion = "2023-11-20"

  val latestTermsOfUseVersion: Flow<String?>
    get() = flowOf(latestTermsVersion)

  override val hasAcceptedLatestTermsOfUse: Flow<Boolean>
    get() =
        accountId.flatMapLatest { accountId ->
          // Without a signed-in account there is nothing to accept.
          if (accountId == null) {
            flowOf(true)
          } else {
            combine(
                latestTermsOfUseVersion,
                storage.latestAcceptedTermsOfUseVersion(accountId),
            ) { latestTermsOfUseVersion, latestAcceptedTermsOfUseVersion ->
              if (latestTermsOfUseVersion == null) {
                false
              } else {
                (latestAcceptedTermsOfUseVersion == latestTermsOfUseVersion)
              }
            }
          }
        }

  override suspend fun setHasAcceptedLatestTermsOfUse() {
    // With no current account this returns without storing anything, and the caller gets no
    // signal.
    val accountId = accountId.value ?: return
    storage.setAcceptedTermsOfUseVersion(accountId, latestTermsVersion)
  }

  override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
    this.accountId.value = accountId
  }
}
