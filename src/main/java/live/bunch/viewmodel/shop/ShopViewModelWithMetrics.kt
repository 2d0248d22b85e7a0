/*
 * Decorates a shop view model and its nested sections and items so that user taps are reported to
 * a UserActionTracker, while data flows and taps still go through to the wrapped objects. Each
 * wrapper extends the dotted path it receives with its own segment and passes that path, the
 * tracker and the shared instanceId to the wrappers it creates for its children. The section and
 * item flows are wrapped lazily, so child wrappers are built from within the mapped flows. Every
 * wrapper also gives the wrapped object its metadata at construction, if that object is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Top of the wrapper tree; any section or item wrapper reached through it carries the same tracker
 * and instanceId.
 */
public class ShopViewModelWithMetrics(
    private val original: ShopViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : ShopViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives "Shop"; a parentPath of "Home" gives "Home.Shop". Every nested
     * wrapper appends its own segment the same way.
     */
    internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.Shop" } ?: "Shop"

    /**
     * This block must stay below the path declaration: Kotlin runs initializers in declaration
     * order, and the metadata getter reads path, which would still be null if this ran first.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * A new ScreenMetadata is built on each read rather than stored, so it always matches the
     * current path and instanceId.
     */
    override val metadata: ScreenMetadata
        get() {
            // For "Home.Shop" this gives screenName "Shop" and screenPath "Home"; for a path with
            // no dot, such as "Shop", both are "Shop".
            val screenName = path.split(".").last()
            val screenPath = path.split(".").first()

            return ScreenMetadata(instanceId, screenName, screenPath)
        }

    // Wraps every section so that its interactions are tracked under this screen's path.
    override val sections: Flow<List<ShopViewModel.SectionViewModel>> by lazy {
        // Each emission of the original list is wrapped again, so every new list holds new wrapper
        // objects. The premium cases are checked before the else branch so that those sections
        // keep their specific wrapper and item typing.
        original.sections
            .map { sections ->
                sections.map { section ->
                    when (section) {
                        is ShopViewModel.PremiumHomesSectionViewModel ->
                            PremiumHomesSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                        is ShopViewModel.PremiumItemsSectionViewModel ->
                            PremiumItemsSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                        else ->
                            SectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    }
                }
            }
    }

    /**
     * Passed through unchanged; map { it } only re-exposes the original flow, and the lazy
     * delegate builds it once.
     */
    override val state: Flow<ShopViewModel.State> by lazy {
        original.state.map { it }
    }

    override val tokenBalance: Flow<Int> by lazy {
        original.tokenBalance.map { it }
    }

    /**
     * The tap is recorded before it is forwarded, under an action name such as
     * "Shop.TokenBalance".
     */
    override fun onTokenBalanceTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TokenBalance", UserActionVerb.TAPPED)
        original.onTokenBalanceTapped()
    }

    /**
     * Wraps a section of unknown kind; its child path is the parent path plus ".Section", for
     * example "Shop.Section".
     */
    public class SectionViewModelWithMetrics(
        private val original: ShopViewModel.SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ShopViewModel.SectionViewModel, ScreenMetadataProvider {
        internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.Section" } ?: "Section"

        /**
         * Runs after path is set, for the same ordering reason as in the shop wrapper.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() {
                // For "Shop.Section" the screen name is "Section" and the screen path is "Shop";
                // middle segments of deeper paths appear in neither field.
                val screenName = path.split(".").last()
                val screenPath = path.split(".").first()

                return ScreenMetadata(instanceId, screenName, screenPath)
            }

        // Wraps every item so that its interactions are tracked under this section's path.
        override val items: Flow<List<ShopViewModel.ItemViewModel>> by lazy {
            // The most specific item types are matched first, so tap tracking applies to those
            // items; any other item falls back to a wrapper with no tap handling.
            original.items
                .map { items ->
                    items.map { item ->
                        when (item) {
                            is ShopViewModel.SpaceThemeItemViewModel ->
                                SpaceThemeItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                            is ShopViewModel.EditorComponentItemViewModel ->
                                EditorComponentItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                            else ->
                                ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        }
                    }
                }
        }

        /**
         * The original key is returned as is, so list diffing treats a wrapper and the item it
         * wraps as the same entry.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Fallback item wrapper: it only supplies metadata and the key, since the base item type shown
     * here exposes no tap to record.
     */
    public class ItemViewModelWithMetrics(
        private val original: ShopViewModel.ItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ShopViewModel.ItemViewModel, ScreenMetadataProvider {
        /**
         * Under a plain section this yields "Shop.Section.Item".
         */
        internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.Item" } ?: "Item"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val screenPath = path.split(".").first()

                return ScreenMetadata(instanceId, screenName, screenPath)
            }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Used for premium homes sections; its items are always wrapped as space theme items.
     */
    public class PremiumHomesSectionViewModelWithMetrics(
        private val original: ShopViewModel.PremiumHomesSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ShopViewModel.PremiumHomesSectionViewModel, ScreenMetadataProvider {
        internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.PremiumHomesSection" } ?: "PremiumHomesSection"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val screenPath = path.split(".").first()

                return ScreenMetadata(instanceId, screenName, screenPath)
            }

        override val items: Flow<List<ShopViewModel.SpaceThemeItemViewModel>> by lazy {
            // filterIsInstance keeps only elements that are SpaceThemeItemViewModel and drops any
            // others before wrapping, so an emitted list may be shorter than the original.
            original.items
                .map { items ->
                    items.filterIsInstance<ShopViewModel.SpaceThemeItemViewModel>().map { item ->
                        SpaceThemeItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Used for premium items sections; it gives editor component items the same treatment that
     * premium homes sections give space theme items.
     */
    public class PremiumItemsSectionViewModelWithMetrics(
        private val original: ShopViewModel.PremiumItemsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ShopViewModel.PremiumItemsSectionViewModel, ScreenMetadataProvider {
        internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.PremiumItemsSection" } ?: "PremiumItemsSection"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val screenPath = path.split(".").first()

                return ScreenMetadata(instanceId, screenName, screenPath)
            }

        override val items: Flow<List<ShopViewModel.EditorComponentItemViewModel>> by lazy {
            // As in the premium homes section, elements of any other type are dropped before the
            // rest are wrapped.
            original.items
                .map { items ->
                    items.filterIsInstance<ShopViewModel.EditorComponentItemViewModel>().map { item ->
                        EditorComponentItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * Wraps a space theme item; the icon, price and status flows pass through unchanged and only
     * the tap is recorded.
     */
    public class SpaceThemeItemViewModelWithMetrics(
        private val original: ShopViewModel.SpaceThemeItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ShopViewModel.SpaceThemeItemViewModel, ScreenMetadataProvider {
        /**
         * Under a premium homes section this gives "Shop.PremiumHomesSection.SpaceThemeItem",
         * whose screen name is "SpaceThemeItem".
         */
        internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.SpaceThemeItem" } ?: "SpaceThemeItem"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val screenPath = path.split(".").first()

                return ScreenMetadata(instanceId, screenName, screenPath)
            }

        override val iconUrl: Flow<URL?> by lazy {
            original.iconUrl.map { it }
        }

        override val displayPrice: Flow<ShopItemPrice> by lazy {
            original.displayPrice.map { it }
        }

        override val status: Flow<PurchaseStatus> by lazy {
            original.status.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override fun onItemTapped() {
            // The action name appends ".Item" to the item's own path, for example
            // "Shop.PremiumHomesSection.SpaceThemeItem.Item"; the tap is recorded before it
            // reaches the original item.
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Same pattern as the space theme wrapper, plus a pass-through assetClass flow.
     */
    public class EditorComponentItemViewModelWithMetrics(
        private val original: ShopViewModel.EditorComponentItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ShopViewModel.EditorComponentItemViewModel, ScreenMetadataProvider {
        /**
         * Under a premium items section this gives "Shop.PremiumItemsSection.EditorComponentItem".
         */
        internal val path = parentPath.takeIf { it.isNotEmpty() }?.let { "$it.EditorComponentItem" } ?: "EditorComponentItem"

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val screenPath = path.split(".").first()

                return ScreenMetadata(instanceId, screenName, screenPath)
            }

        override val iconUrl: Flow<URL?> by lazy {
            original.iconUrl.map { it }
        }

        override val displayPrice: Flow<ShopItemPrice> by lazy {
            original.displayPrice.map { it }
        }

        override val assetClass: Flow<EditorComponentAssetClass> by lazy {
            original.assetClass.map { it }
        }

        override val status: Flow<PurchaseStatus> by lazy {
            original.status.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override fun onItemTapped() {
            // Recorded as, for example, "Shop.PremiumItemsSection.EditorComponentItem.Item" before
            // the original item handles the tap.
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }
}
