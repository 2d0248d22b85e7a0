/*
 * Wraps a ChangeProfileMusicViewModel so that user actions are reported to a UserActionTracker and
 * then forwarded to the wrapped model. Each wrapper builds a dot-separated path by appending its
 * own segment to its parent's path. It derives ScreenMetadata from the instance id, the last path
 * segment and the first path segment. Value flows pass through unchanged. Section and item lists
 * are rewrapped element by element according to runtime type, so actions in nested rows are
 * tracked under the nested path. At construction, every wrapper hands its metadata to the wrapped
 * object if that object implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Top-level wrapper. Its path is the root passed to every section wrapper it creates, and through
 * them to every item wrapper.
 */
public class ChangeProfileMusicViewModelWithMetrics public constructor(
  private val original: ChangeProfileMusicViewModel,
  internal val userActionTracker: UserActionTracker,
  internal val instanceId: Int,
  parentPath: String,
) : ChangeProfileMusicViewModel, ScreenMetadataProvider {
  /**
   * An empty parent gives "ChangeProfileMusic", and a parent "Home" gives
   * "Home.ChangeProfileMusic". Because this is declared above the init block, it is already set
   * when init reads metadata.
   */
  internal val path: String = if (parentPath.isEmpty()) {
    "ChangeProfileMusic"
  } else "$parentPath.ChangeProfileMusic"

  init {
    // Property initializers and init blocks run in declaration order, so moving this block above
    // path would make the metadata getter split a path that is not yet set.
    if (original is ScreenMetadataAware) {
      original.metadata = metadata
    }
  }

  /**
   * Built anew on every access from the current path. For "Home.ChangeProfileMusic" the two string
   * arguments are "ChangeProfileMusic" and "Home"; with an empty parent both are
   * "ChangeProfileMusic".
   */
  override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(),
      path.split(".").first())

  /**
   * The lazy delegate makes every access return the same Flow instance, and map { it } emits the
   * wrapped values unchanged.
   */
  override val isSearchFocused: Flow<Boolean> by lazy {
    original.isSearchFocused.map { it }
  }

  override val searchTerm: Flow<String> by lazy {
    original.searchTerm.map { it }
  }

  // Wraps every section so that its actions are tracked under this screen's path.
  override val sections: Flow<List<ChangeProfileMusicViewModel.SectionViewModel>> by lazy {
    // A new wrapper is built for every section on every emission, so wrapper identity is not
    // stable across emissions; list diffing relies on the forwarded diffableKey. Subtypes are
    // checked before the generic fallback.
    original.sections.map { sections ->
      sections.map { section ->
        when (section) {
          is ChangeProfileMusicViewModel.DefaultMusicSectionViewModel ->
            DefaultMusicSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
          is ChangeProfileMusicViewModel.SearchMusicSectionViewModel ->
            SearchMusicSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
          else -> SectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
        }
      }
    }
  }

  /**
   * The action is recorded before forwarding under the name "ChangeProfileMusic.SearchFocus" (for
   * an empty parent) with the CHANGED verb. The focus value itself is not sent to the tracker.
   */
  override fun onSearchFocusChanged(isFocused: Boolean) {
    userActionTracker.userPerformedAction(metadata, "$path.SearchFocus",
        UserActionVerb.CHANGED)
    original.onSearchFocusChanged(isFocused)
  }

  /**
   * As with focus, only the action name "$path.SearchTerm" and CHANGED are tracked; the typed text
   * goes only to the wrapped model.
   */
  override fun onSearchTermChanged(searchTerm: String) {
    userActionTracker.userPerformedAction(metadata, "$path.SearchTerm",
        UserActionVerb.CHANGED)
    original.onSearchTermChanged(searchTerm)
  }

  /**
   * Its path under the top-level wrapper is "ChangeProfileMusic.DefaultMusicSection", and this is
   * the parent path for its items.
   */
  public class DefaultMusicSectionViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.DefaultMusicSectionViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.DefaultMusicSectionViewModel, ScreenMetadataProvider {
    internal val path: String = if (parentPath.isEmpty()) {
      "DefaultMusicSection"
    } else "$parentPath.DefaultMusicSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    /**
     * For "ChangeProfileMusic.DefaultMusicSection", the arguments are "DefaultMusicSection" and
     * "ChangeProfileMusic", so the first segment always names the top-level screen.
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    /**
     * A music item here gets the path "ChangeProfileMusic.DefaultMusicSection.MusicItem". The more
     * specific item types are matched first, and any other type falls back to the plain item
     * wrapper.
     */
    override val items: Flow<List<ChangeProfileMusicViewModel.ItemViewModel>> by lazy {
      original.items.map { items ->
        items.map { item ->
          when (item) {
            is ChangeProfileMusicViewModel.MusicItemViewModel ->
              MusicItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            is ChangeProfileMusicViewModel.LoadingItemViewModel ->
              LoadingItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            is ChangeProfileMusicViewModel.NoResultsItemViewModel ->
              NoResultsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            else -> ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
          }
        }
      }
    }

    override val isVisible: Flow<Boolean> by lazy {
      original.isVisible.map { it }
    }

    /**
     * Forwarded unchanged, so a list differ treats the wrapper and the wrapped section as the same
     * entry.
     */
    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }
  }

  /**
   * Fallback for item types not matched above. It adds metadata but tracks no actions.
   */
  public class ItemViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.ItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.ItemViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
      "Item"
    } else "$parentPath.Item"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }
  }

  /**
   * Carries only metadata and the forwarded key; it records no actions.
   */
  public class LoadingItemViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.LoadingItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.LoadingItemViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
      "LoadingItem"
    } else "$parentPath.LoadingItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }
  }

  /**
   * The only item wrapper that records an action, which it does on tap.
   */
  public class MusicItemViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.MusicItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.MusicItemViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
      "MusicItem"
    } else "$parentPath.MusicItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    /**
     * Track, artist and album-art flows are passed through as is; a null art URL is emitted
     * unchanged.
     */
    override val trackName: Flow<String> by lazy {
      original.trackName.map { it }
    }

    override val artistName: Flow<String> by lazy {
      original.artistName.map { it }
    }

    override val albumArtUrl: Flow<URL> by lazy {
      original.albumArtUrl.map { it }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    /**
     * Under the search section the action name is
     * "ChangeProfileMusic.SearchMusicSection.MusicItem.Item" with the TAPPED verb. It is recorded
     * before the wrapped tap handler runs.
     */
    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Item",
          UserActionVerb.TAPPED)
      original.onItemTapped()
    }
  }

  /**
   * Forwards the wrapped search term flow and records no actions.
   */
  public class NoResultsItemViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.NoResultsItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.NoResultsItemViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
      "NoResultsItem"
    } else "$parentPath.NoResultsItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    override val searchTerm: Flow<String> by lazy {
      original.searchTerm.map { it }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }
  }

  /**
   * Same structure as the default section wrapper, but with the segment "SearchMusicSection", so
   * items are tracked under the search path.
   */
  public class SearchMusicSectionViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.SearchMusicSectionViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.SearchMusicSectionViewModel, ScreenMetadataProvider {
    internal val path: String = if (parentPath.isEmpty()) {
      "SearchMusicSection"
    } else "$parentPath.SearchMusicSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    /**
     * The type dispatch is the same as in the default section. Only the parent path differs, which
     * separates search rows from default rows in the tracked names.
     */
    override val items: Flow<List<ChangeProfileMusicViewModel.ItemViewModel>> by lazy {
      original.items.map { items ->
        items.map { item ->
          when (item) {
            is ChangeProfileMusicViewModel.MusicItemViewModel ->
              MusicItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            is ChangeProfileMusicViewModel.LoadingItemViewModel ->
              LoadingItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            is ChangeProfileMusicViewModel.NoResultsItemViewModel ->
              NoResultsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            else -> ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
          }
        }
      }
    }

    override val isVisible: Flow<Boolean> by lazy {
      original.isVisible.map { it }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }
  }

  /**
   * Fallback for section types that the top-level dispatch does not match. Its items get paths
   * such as "ChangeProfileMusic.Section.MusicItem".
   */
  public class SectionViewModelWithMetrics public constructor(
    private val original: ChangeProfileMusicViewModel.SectionViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
  ) : ChangeProfileMusicViewModel.SectionViewModel, ScreenMetadataProvider {
    internal val path: String = if (parentPath.isEmpty()) {
      "Section"
    } else "$parentPath.Section"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId,
        path.split(".").last(), path.split(".").first())

    override val isVisible: Flow<Boolean> by lazy {
      original.isVisible.map { it }
    }

    /**
     * Items are wrapped with this section's path, so taps in unknown section types are still
     * tracked.
     */
    override val items: Flow<List<ChangeProfileMusicViewModel.ItemViewModel>> by lazy {
      original.items.map { items ->
        items.map { item ->
          when (item) {
            is ChangeProfileMusicViewModel.MusicItemViewModel ->
              MusicItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            is ChangeProfileMusicViewModel.LoadingItemViewModel ->
              LoadingItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            is ChangeProfileMusicViewModel.NoResultsItemViewModel ->
              NoResultsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
            else -> ItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
          }
        }
      }
    }

    /**
     * Forwarded so that list diffing sees the same key as the wrapped section.
     */
    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }
  }
}
