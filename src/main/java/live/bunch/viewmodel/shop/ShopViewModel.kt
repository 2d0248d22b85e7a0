package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow

import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

/**
 * The main shop screen
 */
interface ShopViewModel {

    /**
     * Indicates what kind of content the UI layer needs to show to the user. We vend both the
     * list of sections themselves as well as the items within each section. This state lets the
     * UI know what it needs to show to the user.
     */
    enum class State {
        /**
         * EMPTY and NON_EMPTY describe loaded content; LOADING and ERROR mean no list is ready to
         * show.
         */
        LOADING, EMPTY, NON_EMPTY, ERROR
    }

    /**
     * Defines the methods that a view model for each item underneath the sections must implement
     */
    sealed interface ItemViewModel : Diffable

    /**
     * Defines the methods that a view model for each section must implement
     */
    interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable

    /**
     * An item that can be shown underneath the premium homes section
     */
    interface SpaceThemeItemViewModel : ItemViewModel {

        /**
         * The URL to the thumbnail for this particular premium home item
         */
        val iconUrl: Flow<URL?>

        /**
         * The pretty name and the price for this item
         */
        val displayPrice: Flow<ShopItemPrice>

        /**
         * Purchase status for this item. To be interpreted with [displayPrice] to decide what the
         * foreground resources on top of the item should look like.
         */
        val status: Flow<PurchaseStatus>

        /**
         * Call when the user taps on the item
         */
        fun onItemTapped()
    }

    /**
     * Generic item section for premium home items
     */
    interface PremiumHomesSectionViewModel : SectionViewModel {

        /**
         * Items are typed as the sealed ItemViewModel, so the UI must check the concrete type,
         * expected here to be SpaceThemeItemViewModel.
         */
        override val items: Flow<List<ItemViewModel>>
    }

    /**
     * An item that can be shown underneath the avatar editor component section
     */
    interface EditorComponentItemViewModel : ItemViewModel {

        /**
         * The asset class that this item implements
         */
        val assetClass: Flow<EditorComponentAssetClass>

        /**
         * The URL to the thumbnail for this particular item
         */
        val iconUrl: Flow<URL?>

        /**
         * The pretty name and the price for this item
         */
        val displayPrice: Flow<ShopItemPrice>

        /**
         * Purchase status for this item. To be interpreted with [displayPrice] to decide what the
         * foreground resources on top of the item should look like.
         */
        val status: Flow<PurchaseStatus>

        /**
         * Call when the user taps on the item
         */
        fun onItemTapped()
    }

    /**
     * Generic item section for avatar items
     */
    interface PremiumItemsSectionViewModel : SectionViewModel {

        /**
         * Items are typed as the sealed ItemViewModel, so the UI must check the concrete type,
         * expected here to be EditorComponentItemViewModel.
         */
        override val items: Flow<List<ItemViewModel>>
    }

    /**
     * The list of sections that should be shown to the user in the main shop screen
     */
    val sections: Flow<List<SectionViewModel>>

    /**
     * The state we are in. Used by the UI layer to decide what to show to the user
     */
    val state: Flow<State>

    /**
     * The number of currency (tokens) the user has at the moment
     */
    val tokenBalance: Flow<Int>

    /**
     * Called when the user taps on their token balance
     */
    fun onTokenBalanceTapped()

    /**
     * Navigation contract
     */
    interface Navigator {

        /**
         * Return back to the shop
         */
        fun navigateToShop()
    }
}
