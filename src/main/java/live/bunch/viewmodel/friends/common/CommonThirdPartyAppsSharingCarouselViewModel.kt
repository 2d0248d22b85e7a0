/*
 * Describes a sharing carousel as a flow of items, each of which is tappable and diffable for list
 * updates.
 */
package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.lists.Diffable

interface CommonThirdPartyAppsSharingCarouselViewModel {

    val items: Flow<List<ItemViewModel>>

    interface ItemViewModel : Diffable {
        fun onItemTapped()
    }

    /**
     * These empty subtypes only mark each item's kind, since all of them share onItemTapped.
     */
    interface ShareSheetItemViewModel : ItemViewModel
    interface CopyLinkItemViewModel : ItemViewModel
    interface SnapchatItemViewModel : ItemViewModel
    interface MessengerItemViewModel : ItemViewModel
    interface FacebookItemViewModel : ItemViewModel
    interface WhatsappItemViewModel : ItemViewModel
    interface SmsItemViewModel : ItemViewModel
}
