/*
 * Defines the token shop screen's contract: a close event, flows for load state, header style and
 * list sections, and section and item sub-models whose bundle items expose price, token count,
 * purchase status and icon as flows. Source records where the screen was opened from, and
 * Navigator opens the screen with a Source and returns a NavigationResult of Boolean.
 */
package live.bunch.viewmodel.shop.token_shop

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import live.bunch.model.URL
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemPrice
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResult

interface TokenShopViewModel {
	// Events
	fun onCloseTapped()

	// State
	val state: Flow<State>
	val headerStyle: Flow<HeaderStyle>
	val sections: Flow<List<SectionViewModel>>

	// Sub-view models
	interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable
	interface ItemViewModel : Diffable
	interface TokenBundlesSectionViewModel : SectionViewModel {
		override val items: Flow<List<ItemViewModel>>
	}
	interface TokenBundleItemViewModel : ItemViewModel {
		// State
		val displayPrice: Flow<ShopItemPrice>
		val tokenCount: Flow<Int>
		val status: Flow<PurchaseStatus>
		val iconUrl: Flow<URL?>
		/**
		 * Unlike the other item fields this is a plain value, not a flow, so it cannot change for
		 * an item.
		 */
		val isBestValue: Boolean

		// Events
		fun onItemTapped()
	}

	// Supporting types
	enum class State {
		LOADING,
		EMPTY,
		NON_EMPTY,
		ERROR
	}

	sealed class HeaderStyle {
		data class Balance(val currentBalance: Int) : HeaderStyle()
		data class InsufficientFunds(val minimumRequired: Int) : HeaderStyle()
	}

	@Serializable
	sealed class Source {
		@Serializable object Profile : Source()
		@Serializable object Shop : Source()
		/**
		 * The only Source variant that carries data, a ShopItemId.
		 */
		@Serializable data class InsufficientFunds(val itemId: ShopItemId) :
			Source()
		@Serializable object AvatarEditor : Source()
		@Serializable object Rewards : Source()
	}

	// Navigator
	interface Navigator {
		suspend fun navigateToTokenShop(source: Source): NavigationResult<Boolean>
	}
}
