/*
 * Adds usage tracking to a tab bar view model and its item view models by wrapping each one and
 * forwarding every call to the wrapped instance. The outer wrapper maps each item of every emitted
 * list into its item wrapper and passes on its instance id and dotted path, so each item's path extends the
 * bar's. Every wrapper builds its path at construction and hands the derived screen metadata to a
 * wrapped instance that accepts it. On a tap it records the action with the tracker before the
 * wrapped item handles it, and all other flows pass values through unchanged.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.model.URL
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel.HeroItemViewModel.Appearance
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel.ItemViewModel.Badge
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * The instanceId and the built path are passed unchanged to every item wrapper, so all items of
 * one bar report the same instance id.
 */
class TabBarViewModelWithMetrics(private val original: TabBarViewModel, internal val userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) : TabBarViewModel, ScreenMetadataProvider {
    internal val instanceId = instanceId
    internal val path: String

    init {
        // An empty parent gives just "TabBar". A parent of "Party" gives "Party.TabBar".
        path = if (parentPath == "")  "TabBar" else "${parentPath}.TabBar"
        // This must come after the path assignment, because the metadata getter reads path. The
        // wrapped model gets one snapshot, which stays accurate because instanceId and path never
        // change.
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }
    /**
     * lazy builds the mapped flow once and returns the same Flow on every read. Each collection
     * still creates a fresh item wrapper for every emitted item.
     */
    override val items: Flow<List<TabBarViewModel.ItemViewModel>> by lazy {
        ItemsFlow(original.items, this)
    }
    /**
     * Splits the path on dots: for "Party.Lobby.TabBar" the second argument is "TabBar" and the
     * third is "Party". For a bare "TabBar" both are "TabBar". A new object is built on each read.
     */
    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Created for each item the bar emits, with the bar's path as parent, so its path becomes, for
     * example, "Party.TabBar.Item".
     */
    class ItemViewModelWithMetrics(private val original: TabBarViewModel.ItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : TabBarViewModel.ItemViewModel, ScreenMetadataProvider {
        private val path: String

        init {
            path = if (parentPath == "")  "Item" else "${parentPath}.Item"
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        // An identity map, so badge values reach collectors unchanged; in these wrappers only taps
        // are tracked.
        override val badge: Flow<Badge?> by lazy {
            original.badge.map { 
                it
            }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { 
                it
            }
        }
        override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        // Records the tap before delegating, so the event is logged even if the wrapped handler
        // throws, and a throwing tracker keeps the handler from running. The target appends
        // ".Item" to the full path, so for path "TabBar.Item" it is "TabBar.Item.Item".
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Uses the same wrapping scheme as the item wrapper with the segment "HeroItem", and also
     * forwards the appearance flow.
     */
    class HeroItemViewModelWithMetrics(private val original: TabBarViewModel.HeroItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : TabBarViewModel.HeroItemViewModel, ScreenMetadataProvider {
        private val path: String

        init {
            path = if (parentPath == "")  "HeroItem" else "${parentPath}.HeroItem"
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        /**
         * Appearance passes through unchanged, like badge and isSelected.
         */
        override val appearance: Flow<Appearance> by lazy {
            original.appearance.map { 
                it
            }
        }
        override val badge: Flow<Badge?> by lazy {
            original.badge.map { 
                it
            }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { 
                it
            }
        }
        override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        /**
         * For hero items the tap target also ends in ".Item": with an empty parent it is
         * "HeroItem.Item", while the metadata name is "HeroItem".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Uses the same scheme with the segment "NotificationsItem", forwarding only badge and
     * selection and recording taps.
     */
    class NotificationsItemViewModelWithMetrics(private val original: TabBarViewModel.NotificationsItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : TabBarViewModel.NotificationsItemViewModel, ScreenMetadataProvider {
        private val path: String

        init {
            path = if (parentPath == "")  "NotificationsItem" else "${parentPath}.NotificationsItem"
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        override val badge: Flow<Badge?> by lazy {
            original.badge.map { 
                it
            }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { 
                it
            }
        }
        override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

        /**
         * Uses the same scheme with "ExploreItem". A parent of "Party.TabBar" gives root "Party"
         * and name "ExploreItem" in the metadata.
         */
        class ExploreItemViewModelWithMetrics(private val original: TabBarViewModel.ExploreItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : TabBarViewModel.ExploreItemViewModel, ScreenMetadataProvider {
        private val path: String

        init {
            path = if (parentPath == "")  "ExploreItem" else "${parentPath}.ExploreItem"
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        override val badge: Flow<Badge?> by lazy {
            original.badge.map { 
                it
            }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { 
                it
            }
        }
        override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

        /**
         * Uses the same scheme with "FriendsItem". With an empty parent, the path, name and root
         * are all "FriendsItem".
         */
        class FriendsItemViewModelWithMetrics(private val original: TabBarViewModel.FriendsItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : TabBarViewModel.FriendsItemViewModel, ScreenMetadataProvider {
        private val path: String

        init {
            path = if (parentPath == "")  "FriendsItem" else "${parentPath}.FriendsItem"
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        override val badge: Flow<Badge?> by lazy {
            original.badge.map { 
                it
            }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { 
                it
            }
        }
        override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

        /**
         * Uses the same scheme with "ProfileItem", adding a pass-through of the nullable profile
         * picture.
         */
        class ProfileItemViewModelWithMetrics(private val original: TabBarViewModel.ProfileItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : TabBarViewModel.ProfileItemViewModel, ScreenMetadataProvider {
        private val path: String

        init {
            path = if (parentPath == "")  "ProfileItem" else "${parentPath}.ProfileItem"
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        /**
         * A null picture is forwarded as null, since the map neither filters nor replaces it.
         */
        override val profilePicture: Flow<URL?> by lazy {
            original.profilePicture.map { 
                it
            }
        }
        override val badge: Flow<Badge?> by lazy {
            original.badge.map { 
                it
            }
        }
        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map { 
                it
            }
        }
        override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        /**
         * As in the other wrappers, the target is the path plus ".Item", for example
         * "Party.TabBar.ProfileItem.Item".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "${path}.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }


}
