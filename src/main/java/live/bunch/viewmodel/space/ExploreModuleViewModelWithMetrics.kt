/*
 * Wraps each explore-screen view model in a decorator that records user actions through a
 * UserActionTracker, then delegates to the wrapped object, and otherwise forwards its flows and
 * keys unchanged. Each wrapper builds a dot-separated path by appending its own segment to the
 * path its parent passed in, and derives ScreenMetadata from that path and an instance id. Child
 * models reached through section and item flows are wrapped again on every emission, with the
 * parent passing its path down so nested controls are reported under a combined name. When the
 * wrapped object is ScreenMetadataAware, each wrapper hands it its metadata at construction.
 * Initialization order matters here: path must be assigned before init reads metadata, and flows
 * that use path are lazy.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.space.ExperienceDetails
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Top-level decorator for the module; every nested wrapper below follows the same pattern, so
 * remarks here apply to them unless noted. instanceId is copied into every metadata object and
 * parentPath only feeds path; neither is validated, and an empty parentPath makes this wrapper the
 * root segment.
 */
class ExploreModuleViewModelWithMetrics(
    private val original: ExploreModuleViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : ExploreModuleViewModel, ScreenMetadataProvider {
    /**
     * Identity map: each search term is re-emitted unchanged. Lazy keeps one Flow instance, so
     * repeated reads of the property return the same object.
     */
    override val searchTerm: Flow<String> by lazy {
        original.searchTerm.map { it }
    }
    /**
     * The lazy block runs on first access, after the constructor has finished, and hands
     * SectionsFlow this wrapper itself as the parent.
     */
    override val sections: Flow<List<ExploreModuleViewModel.ExploreSectionViewModel>> by lazy {
        // Each section gets the wrapper of its own type, so the list still tells the sections and
        // their items apart. New wrapper objects are created on every emission.
        SectionsFlow(original.sections, this)
    }
    /**
     * Example: parentPath "Home" gives "Home.ExploreModule"; an empty parentPath gives just
     * "ExploreModule". This must stay above the init block, because Kotlin runs initializers in
     * source order and init reads metadata, which reads path.
     */
    internal val path: String = if (parentPath == "") "ExploreModule" else "$parentPath.ExploreModule"

    /**
     * The safe cast yields null for models that are not ScreenMetadataAware, so those models
     * receive nothing and no exception is thrown.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    // The screen name is the last path segment, the flow name the first one.
    override val metadata: ScreenMetadata get() {
        // A new ScreenMetadata is built on every read by splitting path on the literal dot.
        // Example: "Home.ExploreModule" yields screen "ExploreModule" and flow "Home". A path with
        // no dot, such as "ExploreModule", yields that name for both.
        return ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    }

    override fun onScreenViewed() {
        // The event is recorded before the wrapped handler runs, so if the tracker throws, the
        // original onScreenViewed is not called. Under the path above, the control name is
        // "Home.ExploreModule.Screen".
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Screen",
            verb = UserActionVerb.VIEWED
        )
        // Every call is forwarded; the wrapper neither filters nor deduplicates repeated views.
        return original.onScreenViewed()
    }

    override fun onIsSearchFocusChanged(value: Boolean) {
        // Only the fact of a change is tracked. The new focus value is not passed to the tracker,
        // so true and false produce identical events.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.IsSearchFocus",
            verb = UserActionVerb.CHANGED
        )
        return original.onIsSearchFocusChanged(value)
    }

    override fun onSearchTermChanged(searchTerm: String) {
        // The tracker fires once per call with no debouncing, so five calls, one per typed letter,
        // record five CHANGED events. The term itself is not sent to the tracker.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.SearchTerm",
            verb = UserActionVerb.CHANGED
        )
        // The search term reaches the wrapped model unchanged, and only after tracking.
        return original.onSearchTermChanged(searchTerm)
    }

    /**
     * Carries metadata only. It overrides no handler, so the tracker it holds is never called from
     * this class.
     */
    class ClubCarouselItemViewModelWithMetrics(
        private val original: ExploreModuleViewModel.ClubCarouselItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.ClubCarouselItemViewModel, ScreenMetadataProvider {
        /**
         * Example: parentPath "Home.ExploreModule.ClubCarousel" gives
         * "Home.ExploreModule.ClubCarousel.ClubCarouselItem". Its metadata names screen
         * "ClubCarouselItem" in flow "Home".
         */
        internal val path: String = if (parentPath == "") "ClubCarouselItem" else "$parentPath.ClubCarouselItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        /**
         * This is the same derivation as the module's metadata; nested classes are not inner, so
         * they read only their own path and instanceId, never the outer wrapper's.
         */
        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Wraps a carousel whose item flow is re-mapped into per-type wrappers; the carousel itself
     * records no action.
     */
    class ClubCarouselViewModelWithMetrics(
        private val original: ExploreModuleViewModel.ClubCarouselViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.ClubCarouselViewModel, ScreenMetadataProvider {
        /**
         * Lazy for the same reason as the module's sections: path is assigned after this
         * declaration. Each item gets the wrapper of its own type (default or new club).
         */
        override val carouselItems: Flow<List<ExploreModuleViewModel.ClubCarouselItemViewModel>> by lazy {
            ClubCarouselItemsFlow(original.carouselItems, this)
        }
        /**
         * Lazy caches the key from the first read, so any later change in the wrapped model's key
         * would not show through this wrapper.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        /**
         * Because path comes only from the constructor argument, two carousels under the same
         * parent share a path; only instanceId can tell their metadata apart.
         */
        internal val path: String = if (parentPath == "") "ClubCarousel" else "$parentPath.ClubCarousel"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Wraps the empty-clubs state; its one tracked action is the new-club tap.
     */
    class ClubZeroStateViewModelWithMetrics(
        private val original: ExploreModuleViewModel.ClubZeroStateViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.ClubZeroStateViewModel, ScreenMetadataProvider {
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "ClubZeroState" else "$parentPath.ClubZeroState"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

        /**
         * The control name ends in ".NewClub", the same suffix
         * YourClubsSectionViewModelWithMetrics uses. The two taps differ only in the path segments
         * before it.
         */
        override fun onNewClubTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.NewClub",
                verb = UserActionVerb.TAPPED
            )
            return original.onNewClubTapped()
        }
    }

    /**
     * Default club item: four pass-through flows plus a tracked item tap.
     */
    class DefaultClubCarouselItemViewModelWithMetrics(
        private val original: ExploreModuleViewModel.DefaultClubCarouselItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.DefaultClubCarouselItemViewModel, ScreenMetadataProvider {
        /**
         * Each of these four flows is an identity map created once, on first access; values and
         * their order are unchanged.
         */
        override val name: Flow<String> by lazy {
            original.name.map { it }
        }
        override val icon: Flow<ClubIcon> by lazy {
            original.icon.map { it }
        }
        override val onlineMembers: Flow<Int> by lazy {
            original.onlineMembers.map { it }
        }
        override val members: Flow<Int> by lazy {
            original.members.map { it }
        }
        internal val path: String = if (parentPath == "") "DefaultClubCarouselItem" else "$parentPath.DefaultClubCarouselItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

        /**
         * The control name "<path>.Item" is shared with NewClubCarouselItemViewModelWithMetrics.
         * The two item kinds are told apart by the last path segment, DefaultClubCarouselItem
         * versus NewClubCarouselItem, which also becomes the metadata screen name.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Item",
                verb = UserActionVerb.TAPPED
            )
            return original.onItemTapped()
        }
    }

    /**
     * Generic item wrapper with metadata and key only. It overrides no handler, so its tracker
     * goes unused in this class.
     */
    class ExploreItemViewModelWithMetrics(
        private val original: ExploreModuleViewModel.ExploreItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.ExploreItemViewModel, ScreenMetadataProvider {
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "ExploreItem" else "$parentPath.ExploreItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Section wrapper whose items are re-wrapped by ExploreSectionItemsFlow; the section itself
     * tracks no action.
     */
    class ExploreSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.ExploreSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.ExploreSectionViewModel, ScreenMetadataProvider {
        /**
         * Every item is wrapped by its runtime type.
         */
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            ExploreSectionItemsFlow(original.items, this)
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "ExploreSection" else "$parentPath.ExploreSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Wraps only items that are SpaceViewModel; anything else in the list is emitted as the same
     * object.
     */
    class HomeSpaceSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.HomeSpaceSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.HomeSpaceSectionViewModel, ScreenMetadataProvider {
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            // Runs for each emitted list, so every emission builds fresh space wrappers, and each
            // of their init blocks repeats the metadata hand-off. Example: [space, other] becomes
            // [SpaceViewModelWithMetrics(space), other], and an empty list stays empty.
            original.items.map { items ->
                items.map { item ->
                    if (item is ExploreModuleViewModel.SpaceViewModel) {
                        // Children reuse this section's tracker and instanceId. path is read here,
                        // when a list is mapped, which is after construction. The section path
                        // "Home.ExploreModule.HomeSpaceSection" gives the space path
                        // "Home.ExploreModule.HomeSpaceSection.Space".
                        SpaceViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "HomeSpaceSection" else "$parentPath.HomeSpaceSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Same pattern as the space sections, but this one wraps JoinByCodeViewModel items.
     */
    class JoinByCodeSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.JoinByCodeSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.JoinByCodeSectionViewModel, ScreenMetadataProvider {
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            // Items that are not JoinByCodeViewModel pass through unchanged, without a metrics
            // wrapper.
            original.items.map { items ->
                items.map { item ->
                    if (item is ExploreModuleViewModel.JoinByCodeViewModel) {
                        JoinByCodeViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "JoinByCodeSection" else "$parentPath.JoinByCodeSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Tracks the join-by-code tap; the enabled flag passes through unchanged.
     */
    class JoinByCodeViewModelWithMetrics(
        private val original: ExploreModuleViewModel.JoinByCodeViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.JoinByCodeViewModel, ScreenMetadataProvider {
        override val isJoinByCodeButtonEnabled: Flow<Boolean> by lazy {
            original.isJoinByCodeButtonEnabled.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "JoinByCode" else "$parentPath.JoinByCode"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

        /**
         * This method never reads isJoinByCodeButtonEnabled, so a call is recorded whatever the
         * flag's latest value. With parentPath "A", the control name is "A.JoinByCode.JoinByCode".
         */
        override fun onJoinByCodeTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.JoinByCode",
                verb = UserActionVerb.TAPPED
            )
            return original.onJoinByCodeTapped()
        }
    }

    /**
     * Has no flows of its own; only the tap is tracked.
     */
    class NewClubCarouselItemViewModelWithMetrics(
        private val original: ExploreModuleViewModel.NewClubCarouselItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.NewClubCarouselItemViewModel, ScreenMetadataProvider {
        internal val path: String = if (parentPath == "") "NewClubCarouselItem" else "$parentPath.NewClubCarouselItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Item",
                verb = UserActionVerb.TAPPED
            )
            return original.onItemTapped()
        }
    }

    /**
     * Same space-only wrapping as HomeSpaceSectionViewModelWithMetrics, under the
     * PublicExperienceSpacesSection path segment.
     */
    class PublicExperienceSpacesSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel, ScreenMetadataProvider {
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            // The is-check smart-casts item, so SpaceViewModelWithMetrics receives it typed as
            // SpaceViewModel.
            original.items.map { items ->
                items.map { item ->
                    if (item is ExploreModuleViewModel.SpaceViewModel) {
                        SpaceViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "PublicExperienceSpacesSection" else "$parentPath.PublicExperienceSpacesSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Identical to the other space sections except for its path segment, which is what lets
     * metrics tell which list a tapped space came from.
     */
    class PublicSpacesSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.PublicSpacesSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.PublicSpacesSectionViewModel, ScreenMetadataProvider {
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { item ->
                    if (item is ExploreModuleViewModel.SpaceViewModel) {
                        SpaceViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "PublicSpacesSection" else "$parentPath.PublicSpacesSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Spaces wrapped here report a path ending in "RecentSpacesSection.Space".
     */
    class RecentSpacesSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.RecentSpacesSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.RecentSpacesSectionViewModel, ScreenMetadataProvider {
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { item ->
                    if (item is ExploreModuleViewModel.SpaceViewModel) {
                        SpaceViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "RecentSpacesSection" else "$parentPath.RecentSpacesSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Search results get the same space wrapping, so a tapped result's path ends in
     * "SearchResultsSection.Space".
     */
    class SearchResultsSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.SearchResultsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.SearchResultsSectionViewModel, ScreenMetadataProvider {
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { item ->
                    if (item is ExploreModuleViewModel.SpaceViewModel) {
                        SpaceViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    } else {
                        item
                    }
                }
            }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "SearchResultsSection" else "$parentPath.SearchResultsSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }
    }

    /**
     * Space item wrapper: seven pass-through flows, a cached key and a tracked tap.
     */
    class SpaceViewModelWithMetrics(
        private val original: ExploreModuleViewModel.SpaceViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.SpaceViewModel, ScreenMetadataProvider {
        /**
         * The identity map forwards null values as they are, so nullable flows keep their nulls.
         */
        override val spaceName: Flow<String?> by lazy {
            original.spaceName.map { it }
        }
        override val spaceDescription: Flow<String?> by lazy {
            original.spaceDescription.map { it }
        }
        override val spaceIconUrl: Flow<URL?> by lazy {
            original.spaceIconUrl.map { it }
        }
        override val experienceDetails: Flow<ExperienceDetails?> by lazy {
            original.experienceDetails.map { it }
        }
        override val spaceMaxCapacity: Flow<Int> by lazy {
            original.spaceMaxCapacity.map { it }
        }
        override val tooltipText: Flow<String?> by lazy {
            original.tooltipText.map { it }
        }
        override val isTooltipVisible: Flow<Boolean> by lazy {
            original.isTooltipVisible.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        /**
         * The path segment is "Space", and the tap control appends "Space" again, so a space under
         * parentPath "A" reports control "A.Space.Space" with screen name "Space".
         */
        internal val path: String = if (parentPath == "") "Space" else "$parentPath.Space"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

        /**
         * Tracking does not depend on tooltip or capacity state; every call is recorded before it
         * is delegated.
         */
        override fun onSpaceTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Space",
                verb = UserActionVerb.TAPPED
            )
            return original.onSpaceTapped()
        }
    }

    /**
     * Section for the user's clubs; both its items and its new-club tap are instrumented.
     */
    class YourClubsSectionViewModelWithMetrics(
        private val original: ExploreModuleViewModel.YourClubsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ExploreModuleViewModel.YourClubsSectionViewModel, ScreenMetadataProvider {
        /**
         * The zero-state and carousel items each get the wrapper of their own type.
         */
        override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> by lazy {
            YourClubsItemsFlow(original.items, this)
        }
        /**
         * Visibility is passed through unchanged. onNewClubTapped does not check it, so a call is
         * recorded regardless of the flag's last value.
         */
        override val isNewClubButtonVisible: Flow<Boolean> by lazy {
            original.isNewClubButtonVisible.map { it }
        }
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
        internal val path: String = if (parentPath == "") "YourClubsSection" else "$parentPath.YourClubsSection"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata get() {
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

        /**
         * Under path "A.YourClubsSection", the control is "A.YourClubsSection.NewClub" and the
         * metadata screen name is "YourClubsSection".
         */
        override fun onNewClubTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.NewClub",
                verb = UserActionVerb.TAPPED
            )
            return original.onNewClubTapped()
        }
    }
}
