/*
 * Supplies the SMS entry of the third-party sharing carousel. It reports the SMS channel, and
 * triggerNavigation passes the link and username to the SMS navigator.
 */
package live.bunch.viewmodel.friends.common

import live.bunch.model.URL
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SmsItemViewModelImpl(scope: Scope) : CommonThirdPartyAppsSharingCarouselItemViewModelImpl(scope),
    CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel {

    override val diffableKey = DiffableKey("sms")

    /**
     * Resolved lazily from Koin on first use.
     */
    private val navigator: ShareSMSViewModel.Navigator by inject()

    override val channel: DeepLinkShareChannel get() = DeepLinkShareChannel.SMS

    /**
     * deepLinkTextVariant fits the shared signature but is not forwarded, unlike in the
     * share-sheet item.
     */
    override fun triggerNavigation(url: URL, myUsername: String, deepLinkTextVariant: DeepLinkTextVariant?) {
        navigator.navigateToSMS(url, myUsername)
    }
}
