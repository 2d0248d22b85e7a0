/*
 * Builds the list of sharing targets for the carousel, re-emitted whenever the WhatsApp
 * installation flow emits. The share sheet and copy-link entries always come first; SMS,
 * Messenger, WhatsApp and Facebook follow only when their app is detected, and every item is
 * created with this same scope.
 */
package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

abstract class CommonThirdPartyAppsSharingCarouselViewModelImpl(
    override val scope: Scope
) : CommonThirdPartyAppsSharingCarouselViewModel, KoinScopeComponent {

    internal val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()

    /**
     * This is a getter, so every read builds a new mapped flow. The SMS, Messenger and Facebook
     * checks are plain calls that rerun on each WhatsApp emission, and each emission yields fresh
     * item instances.
     */
    override val items: Flow<List<CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel>>
        get() = this
            .thirdPartyAppsRepository
            .isWhatsappInstalled()
            .map { whatsappInstalled ->
                mutableListOf<CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel>().apply {
                    add(ShareSheetItemViewModelImpl(scope))
                    add(CopyLinkItemViewModelImpl(scope))
                    // For example, with WhatsApp and SMS present and the others absent, the list
                    // is share sheet, copy link, SMS, WhatsApp.
                    if (thirdPartyAppsRepository.isSMSAppInstalled()) {
                        add(SmsItemViewModelImpl(scope))
                    }
                    if (thirdPartyAppsRepository.isFBMessengerInstalled()) {
                        add(MessengerItemViewModelImpl(scope))
                    }
                    if (whatsappInstalled) {
                        add(WhatsappItemViewModelImpl(scope))
                    }
                    if (thirdPartyAppsRepository.isFacebookInstalled()) {
                        add(FacebookItemViewModelImpl(scope))
                    }
                }
            }
}
