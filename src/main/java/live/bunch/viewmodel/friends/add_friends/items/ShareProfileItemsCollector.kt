/*
 * Turns each WhatsApp-installed value into the list of share option view models for the
 * add-friends modal. ShareProfileItemsFlow hands an instance of this collector to the upstream
 * Boolean flow. On every emission it builds new option objects from the dependencies held by
 * ShareProfileItemViewModelImpl, then passes the list on to the downstream collector.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.FlowCollector

internal class ShareProfileItemsCollector(private val collector: FlowCollector<List<ShareOptionItemViewModelImpl>>, private val impl: ShareProfileItemViewModelImpl): FlowCollector<Any> {

    override suspend fun emit(any: Any) {
        // The upstream is the WhatsApp Flow<Boolean>, so the cast holds; any other value type
        // would throw ClassCastException here.
        val isWhatsappInstalled = any as Boolean
        val list: MutableList<ShareOptionItemViewModelImpl> = mutableListOf()
        // The share sheet and copy-link options are added unconditionally, so the list always
        // starts with these two, in this order.
        list.add(
            ShareToShareSheetItemViewModelImpl(
                impl.shareSheetNavigator,
                impl.clipboardRepository,
                impl.accountRepository,
                impl.userProfileRepository,
                impl.deepLinkRepository,
                impl.scope,
                impl.asyncExecutorProvider
            )
        )
        list.add(
            ShareCopyLinkItemViewModelImpl(
                impl.clipboardRepository,
                impl.accountRepository,
                impl.userProfileRepository,
                impl.deepLinkRepository,
                impl.scope,
                impl.asyncExecutorProvider
            )
        )
        // SMS, Messenger and Facebook availability is read synchronously at each emission. Only a
        // change in the WhatsApp flow triggers a rebuild, and changes to the other three are
        // picked up whenever that next happens.
        if (impl.thirdPartyAppsRepository.isSMSAppInstalled()) {
            list.add(
                ShareToSmsItemViewModelImpl(
                    impl.shareSMSNavigator,
                    impl.accountRepository,
                    impl.userProfileRepository,
                    impl.deepLinkRepository,
                    impl.scope,
                    impl.asyncExecutorProvider
                )
            )
        }
        if (impl.thirdPartyAppsRepository.isFBMessengerInstalled()) {
            list.add(
                ShareToMessengerItemViewModelImpl(
                    impl.shareFBMessengerNavigator,
                    impl.accountRepository,
                    impl.userProfileRepository,
                    impl.deepLinkRepository,
                    impl.scope,
                    impl.asyncExecutorProvider
                )
            )
        }
        // Example: WhatsApp true, SMS installed, and Messenger and Facebook absent gives share
        // sheet, copy link, SMS, WhatsApp.
        if (isWhatsappInstalled) {
            list.add(
                ShareToWhatsappItemViewModelImpl(
                    impl.shareWhatsappNavigator,
                    impl.accountRepository,
                    impl.userProfileRepository,
                    impl.deepLinkRepository,
                    impl.scope,
                    impl.asyncExecutorProvider
                )
            )
        }
        if (impl.thirdPartyAppsRepository.isFacebookInstalled()) {
            list.add(
                ShareToFacebookItemViewModelImpl(
                    impl.shareFacebookNavigator,
                    impl.accountRepository,
                    impl.userProfileRepository,
                    impl.deepLinkRepository,
                    impl.scope,
                    impl.asyncExecutorProvider
                )
            )
        }

        // Suspends until the downstream collector has handled this list.
        return collector.emit(list)
    }
}
