/*
 * Wraps a ChangeHomeSpaceViewModel and its nested section and item view models in decorators that
 * report taps to a UserActionTracker. Every flow, key and action is forwarded to the wrapped
 * instance. Each wrapper builds a dot-separated path from its parent's path plus its own fixed
 * segment, and derives its ScreenMetadata from that path. The top wrapper rewraps default
 * home-space sections as their lists are emitted and passes its path down; those sections rewrap
 * home-space items the same way, so a nested tap is reported under the full chain of segments. On
 * construction, each wrapper hands its metadata to the wrapped object when that object is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

// region ChangeHomeSpaceViewModel
class ChangeHomeSpaceViewModelWithMetrics(
    private val original: ChangeHomeSpaceViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : ScreenMetadataProvider, ChangeHomeSpaceViewModel {
    /**
     * Fixed segment appended to the parent path; renaming it changes every tracked path and screen
     * name for this screen and everything nested beneath it.
     */
    private val sampleScreenName = "ChangeHomeSpace"
    internal val path =
        if (parentPath.isEmpty()) sampleScreenName // no parent: the path starts with this screen's name
        else "$parentPath.$sampleScreenName"

    /**
     * Built once per wrapper by lazy. Each emitted list yields fresh wrappers for
     * DefaultHomeSpacesSectionViewModel entries, so their wrapper objects differ between
     * emissions. Other section kinds pass through unwrapped and untracked.
     */
    override val sections: Flow<List<ChangeHomeSpaceViewModel.SectionViewModel>> by lazy {
        original
            .sections
            .map { sections ->
                sections.map { section ->
                    when (section) {
                        is ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel ->
                            DefaultHomeSpacesSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                        else -> section
                    }
                }
            }
    }

    override val saveButtonStyle: Flow<ChangeHomeSpaceViewModel.SaveButtonStyle> by lazy {
        // map { it } re-emits every value unchanged; read-only flows like this one get no
        // tracking.
        original.saveButtonStyle.map { it }
    }

    override val isSaveButtonLoading: Flow<Boolean> by lazy {
        original.isSaveButtonLoading.map { it }
    }

    override val isSaveButtonEnabled: Flow<Boolean> by lazy {
        original.isSaveButtonEnabled.map { it }
    }

    /**
     * The tracker is called before the original handler, so the tap is recorded even if
     * original.onSaveTapped throws. With an empty parent path, the action path is
     * "ChangeHomeSpace.Save".
     */
    override fun onSaveTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            path + ".Save",
            UserActionVerb.TAPPED,
        )
        original.onSaveTapped()
    }

    /**
     * This init must stay below path: Kotlin runs initializers in declaration order, and
     * metadata reads path, which would still be null if this block came first. Originals that
     * are not ScreenMetadataAware are skipped silently.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Recomputed on every read. For path "Root.ChangeHomeSpace", screenName is "ChangeHomeSpace"
     * and rootInteractor is "Root". With an empty parent path, both are "ChangeHomeSpace".
     */
    override val metadata: ScreenMetadata get() {
        val screenName = path.split(".").last()
        val rootInteractor = path.split(".").first()
        return ScreenMetadata(
            instanceId,
            screenName,
            rootInteractor,
        )
    }

    // region DefaultHomeSpacesSectionViewModel
    class DefaultHomeSpacesSectionViewModelWithMetrics(
        private val original: ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ScreenMetadataProvider, ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel {
        /**
         * Below the top wrapper, path is "ChangeHomeSpace.DefaultHomeSpacesSection", which becomes
         * the parent path for this section's items.
         */
        private val sampleScreenName = "DefaultHomeSpacesSection"
        internal val path =
            if (parentPath.isEmpty()) sampleScreenName
            else "$parentPath.$sampleScreenName"

        /**
         * Only HomeSpaceItemViewModel items are wrapped, so only they report taps; any other item
         * type is returned as is.
         */
        override val items: Flow<List<ChangeHomeSpaceViewModel.ItemViewModel>> by lazy {
            original
                .items
                .map { items ->
                    items.map { item ->
                        when (item) {
                            is ChangeHomeSpaceViewModel.HomeSpaceItemViewModel ->
                                HomeSpaceItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                            else -> item
                        }
                    }
                }
        }

        /**
         * Forwarding the original key lets list diffing match these fresh per-emission wrappers to
         * the same entries as before.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Metadata handed over here carries screenName "DefaultHomeSpacesSection" and the root
         * segment of the inherited path.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val rootInteractor = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                rootInteractor,
            )
        }
    }

    // endregion

    // region HomeSpaceItemViewModel
    class HomeSpaceItemViewModelWithMetrics(
        private val original: ChangeHomeSpaceViewModel.HomeSpaceItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ScreenMetadataProvider, ChangeHomeSpaceViewModel.HomeSpaceItemViewModel {
        private val sampleScreenName = "HomeSpaceItem"
        internal val path =
            if (parentPath.isEmpty()) sampleScreenName
            else "$parentPath.$sampleScreenName"

        override val iconUrl: Flow<URL?> by lazy {
            original.iconUrl.map { it }
        }

        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { it }
        }

        override val isLockIconVisible: Flow<Boolean> by lazy {
            original.isLockIconVisible.map { it }
        }

        /**
         * Under the default section, the reported path is
         * "ChangeHomeSpace.DefaultHomeSpacesSection.HomeSpaceItem.Item", with metadata screenName
         * "HomeSpaceItem" and rootInteractor "ChangeHomeSpace".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                path + ".Item",
                UserActionVerb.TAPPED,
            )
            // Delegation comes after tracking, matching the order used in onSaveTapped.
            original.onItemTapped()
        }

        override val isFocused: Flow<Boolean> by lazy {
            original.isFocused.map { it }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Reads path, so it relies on path being assigned above before init calls it.
         */
        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val rootInteractor = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                rootInteractor,
            )
        }
    }

    // endregion

    // region ItemViewModel
    class ItemViewModelWithMetrics(
        private val original: ChangeHomeSpaceViewModel.ItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ScreenMetadataProvider, ChangeHomeSpaceViewModel.ItemViewModel {
        /**
         * This generic item wrapper forwards only focus and key; with no tap handler, it never
         * calls the tracker itself.
         */
        private val sampleScreenName = "Item"
        internal val path =
            if (parentPath.isEmpty()) sampleScreenName
            else "$parentPath.$sampleScreenName"

        override val isFocused: Flow<Boolean> by lazy {
            original.isFocused.map { it }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * For parent "ChangeHomeSpace.Section", path is "ChangeHomeSpace.Section.Item", giving
         * screenName "Item" and rootInteractor "ChangeHomeSpace".
         */
        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val rootInteractor = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                rootInteractor,
            )
        }
    }

    // endregion

    // region SectionViewModel
    class SectionViewModelWithMetrics(
        private val original: ChangeHomeSpaceViewModel.SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ScreenMetadataProvider, ChangeHomeSpaceViewModel.SectionViewModel {
        /**
         * Segment used for generic sections; items inside them get paths ending in
         * ".Section.Item".
         */
        private val sampleScreenName = "Section"
        internal val path =
            if (parentPath.isEmpty()) sampleScreenName
            else "$parentPath.$sampleScreenName"

        /**
         * Unlike the default section, this wraps every item regardless of its type. The wrapper
         * implements only ItemViewModel, so a HomeSpaceItemViewModel inside loses that subtype,
         * and any is-check against it fails on the wrapped value.
         */
        override val items: Flow<List<ChangeHomeSpaceViewModel.ItemViewModel>> by lazy {
            original
                .items
                .map { items ->
                    items.map { item ->
                        ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
        }

        /**
         * Keyed like the wrapped section, so replacing a section with its wrapper leaves diffing
         * unchanged.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Both split calls scan the whole path; with no dots in it, first and last are the same
         * segment.
         */
        override val metadata: ScreenMetadata get() {
            val screenName = path.split(".").last()
            val rootInteractor = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                rootInteractor,
            )
        }
    }

    // endregion
}
// endregion
