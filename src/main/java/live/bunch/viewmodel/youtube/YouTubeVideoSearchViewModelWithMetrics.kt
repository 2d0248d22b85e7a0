package live.bunch.viewmodel.youtube

import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.ItemViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.LoadingItemViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.NoResultsItemViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.SearchVideosSectionViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.SectionViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

public class YouTubeVideoSearchViewModelWithMetrics(
    private val original: YouTubeVideoSearchViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : YouTubeVideoSearchViewModel, ScreenMetadataProvider {
    /**
     * The path is dot-joined from the root down, so metadata can split it on "." to recover the
     * root and the leaf names. An empty parent makes this the root, with no leading dot.
     */
    internal val path: String = if (parentPath.isEmpty()) "YouTubeVideoSearch" else "$parentPath.YouTubeVideoSearch"

    /**
     * This is rebuilt on each read. The root screen name is the first path segment and the element
     * name is the last. For "Home.YouTubeVideoSearch" the root is "Home" and the element is
     * "YouTubeVideoSearch". With no parent, both are "YouTubeVideoSearch".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * This runs after path is set, because metadata reads path. Moving it above the path
     * declaration would read path while it is still null. Wrapped objects that don't implement
     * ScreenMetadataAware are left untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * This passes values through unchanged. Lazy means the mapped flow is built once per wrapper,
     * so every collector shares the same Flow instance.
     */
    override val searchTerm: Flow<String> by lazy {
        original.searchTerm.map { it }
    }

    // Each section is wrapped so that actions inside it are tracked under this screen's path.
    override val sections: Flow<List<ScreenMetadataProvider>> by lazy {
        // Wrappers are created anew on every emission, so each emitted list holds fresh wrapper
        // objects. List identity should therefore come from diffableKey, which is forwarded from
        // the wrapped section.
        original.sections.map { list ->
            list.map { section ->
                when (section) {
                    is YouTubeVideoSearchViewModel.SearchVideosSectionViewModel ->
                        SearchVideosSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    is YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel ->
                        TrendingVideosSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    else -> SectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                }
            }
        }
    }

    /**
     * The action is recorded before delegating, so it is tracked even if the wrapped call throws.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
        original.onSearchTermChanged(searchTerm = searchTerm)
    }

    /**
     * This is tracked before delegating, like onSearchTermChanged.
     */
    override fun onInfoButtonTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.InfoButton", UserActionVerb.TAPPED)
        original.onInfoButtonTapped()
    }

    /**
     * This is a fallback wrapper for item types not matched by a more specific wrapper. It adds
     * metadata but tracks no actions, because the base item exposes no action methods.
     */
    public class ItemViewModelWithMetrics(
        private val original: ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ItemViewModel, ScreenMetadataProvider {
        /**
         * "Item" is appended under the parent section's path. For example,
         * "X.YouTubeVideoSearch.Section.Item".
         */
        private val path: String = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        /**
         * The key is forwarded unchanged, so diffing treats the wrapper and the wrapped item as
         * the same entry.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    public class LoadingItemViewModelWithMetrics(
        private val original: LoadingItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : LoadingItemViewModel, ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "LoadingItem" else "$parentPath.LoadingItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    public class NoResultsItemViewModelWithMetrics(
        private val original: NoResultsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : NoResultsItemViewModel, ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "NoResultsItem" else "$parentPath.NoResultsItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        /**
         * Values are passed through unchanged, built once per wrapper.
         */
        override val searchTerm: Flow<String> by lazy {
            original.searchTerm.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * The section's own path becomes the parent path for every item it wraps. An item's metadata
     * therefore keeps the screen's root as its first segment.
     */
    public class SearchVideosSectionViewModelWithMetrics(
        private val original: SearchVideosSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SearchVideosSectionViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath.isEmpty()) "SearchVideosSection" else "$parentPath.SearchVideosSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        // Each item is wrapped so that actions on it are tracked under this section's path.
        override val items: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>> by lazy {
            // The when branches are checked in order. Because of that, any item type that
            // implements more than one of these interfaces gets the first matching wrapper, and
            // unmatched types fall back to ItemViewModelWithMetrics.
            original.items.map { list ->
                list.map { item ->
                    when (item) {
                        is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel ->
                            YouTubeVideoItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is YouTubeVideoSearchViewModel.LoadingItemViewModel ->
                            LoadingItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is YouTubeVideoSearchViewModel.NoResultsItemViewModel ->
                            NoResultsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        else -> ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    /**
     * This is a fallback for section types that are neither search nor trending. It wraps items
     * the same way those sections do.
     */
    public class SectionViewModelWithMetrics(
        private val original: SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SectionViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        // Each item is wrapped so that actions on it are tracked under this section's path.
        override val items: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>> by lazy {
            original.items.map { list ->
                list.map { item ->
                    when (item) {
                        is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel ->
                            YouTubeVideoItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is YouTubeVideoSearchViewModel.LoadingItemViewModel ->
                            LoadingItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is YouTubeVideoSearchViewModel.NoResultsItemViewModel ->
                            NoResultsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        else -> ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    public class TrendingVideosSectionViewModelWithMetrics(
        private val original: TrendingVideosSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : TrendingVideosSectionViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath.isEmpty()) "TrendingVideosSection" else "$parentPath.TrendingVideosSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        // Each item is wrapped so that actions on it are tracked under this section's path.
        override val items: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>> by lazy {
            original.items.map { list ->
                list.map { item ->
                    when (item) {
                        is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel ->
                            YouTubeVideoItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is YouTubeVideoSearchViewModel.LoadingItemViewModel ->
                            LoadingItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is YouTubeVideoSearchViewModel.NoResultsItemViewModel ->
                            NoResultsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        else -> ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    public class YouTubeVideoItemViewModelWithMetrics(
        private val original: YouTubeVideoItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : YouTubeVideoItemViewModel, ScreenMetadataProvider {
        /**
         * For example, "YouTubeVideoSearch.SearchVideosSection.YouTubeVideoItem". That path gives
         * metadata the root "YouTubeVideoSearch" and the element "YouTubeVideoItem".
         */
        private val path: String = if (parentPath.isEmpty()) "YouTubeVideoItem" else "$parentPath.YouTubeVideoItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val thumbnailUrl: Flow<URL> by lazy {
            original.thumbnailUrl.map { it }
        }

        override val title: Flow<String> by lazy {
            original.title.map { it }
        }

        override val channelTitle: Flow<String> by lazy {
            original.channelTitle.map { it }
        }

        override val viewCount: Flow<Long> by lazy {
            original.viewCount.map { it }
        }

        override fun onItemTapped() {
            // The tap is reported as "<path>.Item". For example,
            // "YouTubeVideoSearch.TrendingVideosSection.YouTubeVideoItem.Item". It is recorded
            // before the wrapped handler runs.
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * This is forwarded unchanged so that re-created wrappers still diff as the same video.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }
}
