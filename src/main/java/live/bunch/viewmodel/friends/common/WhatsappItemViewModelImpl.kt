/*
 * Supplies the WhatsApp entry of the third-party sharing carousel. It reports the WHATSAPP
 * channel, and triggerNavigation hands the link and username to the WhatsApp navigator.
 */
package live.bunch.viewmodel.friends.common

import live.bunch.model.URL
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class WhatsappItemViewModelImpl(scope: Scope) : CommonThirdPartyAppsSharingCarouselItemViewModelImpl(scope),
    CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel {

    override val diffableKey = DiffableKey("whatsapp")

    /**
     * Resolved lazily from Koin on first use.
     */
    private val navigator: ShareWhatsappViewModel.Navigator by inject()

    override val channel: DeepLinkShareChannel get() = DeepLinkShareChannel.WHATSAPP

    /**
     * deepLinkTextVariant is part of the shared signature but is ignored here; nothing is copied
     * to the clipboard.
     */
    override fun triggerNavigation(url: URL, myUsername: String, deepLinkTextVariant: DeepLinkTextVariant?) {
        navigator.navigateToWhatsapp(url, myUsername)
    }
}
