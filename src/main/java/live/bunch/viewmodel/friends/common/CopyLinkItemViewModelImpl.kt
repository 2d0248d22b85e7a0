/*
 * Carousel entry that shares by copying the link to the clipboard instead of opening another app,
 * and reports the clipboard share channel.
 */
package live.bunch.viewmodel.friends.common

import live.bunch.model.URL
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.metrics.DeepLinkTextVariant
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class CopyLinkItemViewModelImpl(
    scope: Scope
) : CommonThirdPartyAppsSharingCarouselItemViewModelImpl(scope),
    CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel {

    /**
     * A fixed key lets list diffing match this entry across re-emitted lists.
     */
    override val diffableKey: DiffableKey = DiffableKey("copy_link")

    private val clipboardRepository: ClipboardRepository by inject()

    override val channel = DeepLinkShareChannel.CLIPBOARD

    /**
     * Only url.path is copied; the username and text variant are ignored.
     */
    override fun triggerNavigation(
        url: URL,
        myUsername: String,
        deepLinkTextVariant: DeepLinkTextVariant?
    ) =
        clipboardRepository.copyStringToClipboard(url.path)
}
