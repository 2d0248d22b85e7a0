/*
 * Turns a tap on a sharing-carousel item into a deep link for the current account, then hands that
 * link to a subclass for navigation. Each tap runs asynchronously on this item's executor. The
 * block reads the account id, waits for the username and picks a text variant. It then requests a
 * link on the subclass's channel and calls triggerNavigation.
 */
package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.repository.metrics.shareDeepLinkTextVariant
import live.bunch.repository.metrics.shareDeepLinkTextVariantHouseParty
import live.bunch.repository.profile.UserProfileRepository

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class CommonThirdPartyAppsSharingCarouselItemViewModelImpl(
    override val scope: Scope
) : CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel,
    KoinScopeComponent {

    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val abTestingRepository: AbTestingRepository by inject()

    /**
     * Failures thrown inside executeAsync blocks go to the default error handler, which skips
     * navigation. Examples are a null identity or an unsuccessful link response.
     */
    private val createDeepLinkOperation = asyncExecutorProvider.newExecutor(
        label = "CreateDeepLink",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    protected abstract fun triggerNavigation(
        url: URL,
        myUsername: String,
        deepLinkTextVariant: DeepLinkTextVariant?,
    )

    protected abstract val channel: DeepLinkShareChannel

    override fun onItemTapped() {
        createDeepLinkOperation.executeAsync {
            // first() waits for the first identity emission, and the !! makes a null identity
            // throw here.
            val accountId = accountRepository.identity.first()!!
            // filterNotNull suspends until a non-null profile arrives instead of failing on a
            // missing one.
            val myUsername = userProfileRepository.profile(accountId).filterNotNull().first().username
            // The house-party text variant takes precedence; fall back to the general one
            val variant =
                abTestingRepository.shareDeepLinkTextVariantHouseParty().firstOrNull()
                    ?: abTestingRepository.shareDeepLinkTextVariant().firstOrNull()
            // The same variant, possibly null, goes to both link creation and triggerNavigation;
            // requireSuccess throws on a failed response.
            val deepLink = deepLinkRepository
                .userDeepLink(
                    accountId = accountId,
                    channel = channel,
                )
                .requireSuccess()
                .result

            triggerNavigation(deepLink, myUsername, variant)
        }
    }
}
