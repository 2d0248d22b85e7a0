/*
 * Carousel entry that passes the share link and the username to the Messenger navigator, and
 * reports the Messenger share channel.
 */
package live.bunch.viewmodel.friends.common

import live.bunch.model.URL
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class MessengerItemViewModelImpl(
    scope: Scope
) : CommonThirdPartyAppsSharingCarouselItemViewModelImpl(scope),
    CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel {

    /**
     * A fixed key lets list diffing match this entry across re-emitted lists.
     */
    override val diffableKey: DiffableKey = DiffableKey("messenger")

    private val navigator: ShareFBMessengerViewModel.Navigator by inject()

    override val channel = DeepLinkShareChannel.MESSENGER

    /**
     * The text variant is not passed on, so every variant navigates the same way.
     */
    override fun triggerNavigation(
        url: URL,
        myUsername: String,
        deepLinkTextVariant: DeepLinkTextVariant?
    ) =
        navigator.navigateToFBMessenger(url, myUsername)
}
