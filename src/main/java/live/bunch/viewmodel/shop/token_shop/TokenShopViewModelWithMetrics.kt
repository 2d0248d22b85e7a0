/*
 * Decorates a token shop view model and its nested section and item view models so that taps are
 * reported to a UserActionTracker while all data is forwarded from the wrapped instance. Each
 * wrapper builds a dot-separated path by appending its own segment to the parent path it receives,
 * and passes that path on when wrapping the children it emits through wrapViewModel or
 * wrapAnyViewModel. Screen metadata is derived from that path and pushed into the wrapped instance
 * at construction when it accepts it. Tap handlers call the tracker first and then the wrapped
 * handler.
 */
package live.bunch.viewmodel.shop.token_shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapAnyViewModel
import live.bunch.viewmodel.wrapViewModel

// Wraps the token shop view models so that user actions are reported to the tracker.
class TokenShopViewModelWithMetrics(
    private val original: TokenShopViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): TokenShopViewModel, ScreenMetadataProvider{
    /**
     * An empty parent gives just "TokenShop"; a parent of "Home" gives "Home.TokenShop".
     */
    private val path = when {
        parentPath.isEmpty() -> "TokenShop"
        else -> "$parentPath.TokenShop"
    }

    /**
     * Runs after path is initialized because Kotlin runs initializers in declaration order; moved
     * above path, the metadata getter would read an uninitialized path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every access: for "Home.TokenShop" the second argument is "TokenShop" and the
     * third is "Home", while for a bare "TokenShop" both are "TokenShop".
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Lazy, so one mapped flow is kept per wrapper, but the children are wrapped again on every
     * emitted list.
     */
    override val sections: Flow<List<TokenShopViewModel.SectionViewModel>> by lazy {
        // Any section that is not a TokenBundlesSectionViewModel makes the emission throw, which
        // fails the collector of this flow.
        original.sections.map { list ->
            list.map { vm ->
                when (vm) {
                    is TokenShopViewModel.TokenBundlesSectionViewModel -> vm.wrapViewModel(userActionTracker, instanceId, path)
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.TokenBundlesSectionViewModel].")
                }
            }
        }
    }

    /**
     * The identity map passes values through unchanged; only the wrapper adds tracking.
     */
    override val headerStyle: Flow<TokenShopViewModel.HeaderStyle> by lazy { original.headerStyle.map { it } }

    override val state: Flow<TokenShopViewModel.State> by lazy { original.state.map { it } }

    override fun onCloseTapped() {
        // Reported before delegating, with the action name "TokenShop.Close" when there is no
        // parent path.
        userActionTracker.userPerformedAction(metadata, "$path.Close", UserActionVerb.TAPPED)
        original.onCloseTapped()
    }

    class SectionViewModelWithMetrics(
        private val original: TokenShopViewModel.SectionViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ): TokenShopViewModel.SectionViewModel, ScreenMetadataProvider{
        /**
         * Same path rule as the outer wrapper, with the segment "Section".
         */
        private val path = when {
            parentPath.isEmpty() -> "Section"
            else -> "$parentPath.Section"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val items: Flow<List<TokenShopViewModel.ItemViewModel>> by lazy {
            // The cast assumes wrapAnyViewModel returns an ItemViewModel for each item; otherwise
            // the emission throws ClassCastException.
            original.items.map { list ->
                list.map { vm -> vm.wrapAnyViewModel(userActionTracker, instanceId, path) as TokenShopViewModel.ItemViewModel }
            }
        }

        /**
         * Forwarded unchanged so list diffing treats the wrapper and the wrapped item as the same
         * entry.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Has no tap handler, so it reports nothing and only forwards metadata and the diff key.
     */
    class ItemViewModelWithMetrics(
        private val original: TokenShopViewModel.ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ): TokenShopViewModel.ItemViewModel, ScreenMetadataProvider{
        private val path = when {
            parentPath.isEmpty() -> "Item"
            else -> "$parentPath.Item"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    class TokenBundlesSectionViewModelWithMetrics(
        private val original: TokenShopViewModel.TokenBundlesSectionViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ): TokenShopViewModel.TokenBundlesSectionViewModel, ScreenMetadataProvider{
        private val path = when {
            parentPath.isEmpty() -> "TokenBundlesSection"
            else -> "$parentPath.TokenBundlesSection"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val items: Flow<List<TokenShopViewModel.ItemViewModel>> by lazy {
            // Only TokenBundleItemViewModel items are accepted; any other item type throws when
            // its list is emitted.
            original.items.map { list ->
                list.map { vm ->
                    when (vm) {
                        is TokenShopViewModel.TokenBundleItemViewModel -> vm.wrapViewModel(userActionTracker, instanceId, path)
                        else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.TokenBundleItemViewModel].")
                    }
                }
            }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    class TokenBundleItemViewModelWithMetrics(
        private val original: TokenShopViewModel.TokenBundleItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ): TokenShopViewModel.TokenBundleItemViewModel, ScreenMetadataProvider{
        private val path = when {
            parentPath.isEmpty() -> "TokenBundleItem"
            else -> "$parentPath.TokenBundleItem"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * These flows are forwarded value for value; each is mapped once on first access and then
         * reused.
         */
        override val tokenCount: Flow<Int> by lazy { original.tokenCount.map { it } }

        override val displayPrice: Flow<ShopItemPrice> by lazy { original.displayPrice.map { it } }

        override val iconUrl: Flow<URL?> by lazy { original.iconUrl.map { it } }

        override val status: Flow<PurchaseStatus> by lazy { original.status.map { it } }

        /**
         * Read from the wrapped instance on first access and cached, so later changes in the
         * original are not seen.
         */
        override val isBestValue: Boolean by lazy { original.isBestValue }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        override fun onItemTapped() {
            // The action name appends ".Item" to this wrapper's own path, so with parent path "X"
            // it is "X.TokenBundleItem.Item".
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }
}
