/*
 * Wraps a PartyRoomViewModel and the view models nested in it so that taps, gestures and screen
 * views are reported to a UserActionTracker before each call is forwarded to the wrapped instance.
 * Each wrapper builds a dot-separated path from its parent's path plus its own segment. From that
 * path it derives ScreenMetadata (instance id, last segment, first segment), and it hands the
 * metadata to the wrapped object when that object is ScreenMetadataAware. State is exposed as
 * lazily built flows that pass every value through unchanged. Child view models and list items are
 * wrapped with the same tracker and instance id and with this wrapper's path as their parent path,
 * so the path grows one segment per level. Every handler except onReadyForUnity records its action
 * first and only then delegates.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.FriendState
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.URL
import live.bunch.model.activity.ActivityType
import live.bunch.model.block.BlurStatus
import live.bunch.model.equipment.EquipmentItem
import live.bunch.viewmodel.wrapAnyViewModel
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.PartyRoomViewModel.BottomCardViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.AddFriendViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.ExploreTabBarItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.FriendsTabBarItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.NotificationsTabBarItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.ProfileTabBarItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.ShopTabBarItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.SpaceIcon
import live.bunch.viewmodel.party.PartyRoomViewModel.TabBarItemViewModel

/**
 * Room-level wrapper. Its tracker and instance id are handed unchanged to every child it wraps,
 * and its own path takes the place of parentPath for those children.
 */
class PartyRoomViewModelWithMetrics(
    private val original: PartyRoomViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : PartyRoomViewModel, ScreenMetadataProvider {

    /**
     * Forwarded straight to the wrapped model without recording anything, unlike the view and tap
     * handlers further down.
     */
    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }
    /**
     * Computed once at construction. An empty parentPath gives "PartyRoom", and a parent of "Home"
     * gives "Home.PartyRoom". It must stay above the init block, because Kotlin runs property
     * initializers and init blocks in source order, and the metadata getter read there uses path.
     */
    internal val path: String = run {
        if (parentPath.isEmpty()) {
            "PartyRoom"
        } else {
            parentPath + ".PartyRoom"
        }
    }


    /**
     * Gives the wrapped model the same metadata this wrapper reports, so both sides log under one
     * screen identity. It runs once per wrapper instance, so a second wrapper over the same
     * original assigns it again.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    // Screen name is the last path segment, section the first one.
    override val metadata: ScreenMetadata
        get() {
            // Both splits run on every read. Path "Home.PartyRoom" gives screenName "PartyRoom"
            // and section "Home", while a bare "PartyRoom" makes both fields "PartyRoom".
            val screenName = path.split(".").last()
            val section = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, section)
        }

    override fun onScreenViewed() {
        // Recorded with VIEWED under path plus ".Screen", for example "PartyRoom.Screen". The
        // tracker is called before the wrapped model, so an exception thrown by the tracker is not
        // caught here and the delegation below never runs.
        userActionTracker.userPerformedAction(
            this.metadata,
            path + ".Screen",
            UserActionVerb.VIEWED
        )
        original.onScreenViewed()
    }

    /**
     * Built on first access and then reused, so every reader gets the same wrapped overlay. It is
     * wrapped with this tracker and instance id and with this wrapper's path as the parent path.
     */
    override val minimizedOverlay: MinimizedOverlayViewModel by lazy {
        original.minimizedOverlay.wrapViewModel(
            userActionTracker,
            instanceId,
            path
        )
    }

    /**
     * Same lazy, build-once wrapping as the overlay, with this path as the parent.
     */
    override val topBar: TopBarViewModel by lazy {
        original.topBar.wrapViewModel(
            userActionTracker,
            instanceId,
            path
        )
    }

    /**
     * The map lambda returns each element unchanged, so collectors see exactly the wrapped flow's
     * values in the same order. Because map is an intermediate operator, nothing upstream runs
     * until someone collects, and each collection collects the original again. The lazy delegate
     * creates one such flow per wrapper on first read. Every plain state flow in this file follows
     * this pattern.
     */
    override val totalParticipantCount: Flow<Int> by lazy {
        original.totalParticipantCount.map {
            return@map it
        }
    }

    override val areMediaControlsVisible: Flow<Boolean> by lazy {
        original.areMediaControlsVisible.map {
            return@map it
        }
    }

    /**
     * Lazily wrapped once, like the top bar, so repeated reads return the same wrapped instance.
     */
    override val mediaControls: MediaControlsViewModel by lazy {
        original.mediaControls.wrapViewModel(
            userActionTracker,
            instanceId,
            path
        )
    }

    /**
     * Passes icons through unchanged; no tracking is attached to reading state, only to the
     * handler methods.
     */
    override val spaceIcon: Flow<SpaceIcon> by lazy {
        original.spaceIcon.map {
            return@map it
        }
    }

    override val spaceName: Flow<String> by lazy {
        original.spaceName.map {
            return@map it
        }
    }

    override val spaceParticipantCount: Flow<Int> by lazy {
        original.spaceParticipantCount.map {
            return@map it
        }
    }

    override val isSpaceLocked: Flow<Boolean> by lazy {
        original.isSpaceLocked.map {
            return@map it
        }
    }

    override fun onNowPlayingInfoTapped() {
        // The action name is always this path plus a fixed suffix, here "PartyRoom.NowPlayingInfo"
        // for an unnested room, with the TAPPED verb. It is recorded before the wrapped model is
        // called.
        userActionTracker.userPerformedAction(
            this.metadata,
            path + ".NowPlayingInfo",
            UserActionVerb.TAPPED
        )
        original.onNowPlayingInfoTapped()
    }

    override val isHomeSpace: Flow<Boolean> by lazy {
        original.isHomeSpace.map {
            return@map it
        }
    }

    override val isMyHomeSpace: Flow<Boolean> by lazy {
        original.isMyHomeSpace.map {
            return@map it
        }
    }

    override val isSdkSpace: Flow<Boolean> by lazy {
        original.isSdkSpace.map {
            return@map it
        }
    }

    override val showSelectActivityButton: Flow<Boolean> by lazy {
        original.showSelectActivityButton.map {
            return@map it
        }
    }

    override val showSelectActivityBadge: Flow<Boolean> by lazy {
        original.showSelectActivityBadge.map {
            return@map it
        }
    }

    override fun onSelectActivityTapped() {
        // Recorded as path plus ".SelectActivity", for example "Home.PartyRoom.SelectActivity",
        // and then forwarded.
        userActionTracker.userPerformedAction(
            this.metadata,
            path + ".SelectActivity",
            UserActionVerb.TAPPED
        )
        original.onSelectActivityTapped()
    }

    override val showSelectedActivityInfo: Flow<Boolean> by lazy {
        original.showSelectedActivityInfo.map {
            return@map it
        }
    }

    /**
     * Nullable values, including a null icon, are passed on as they are; the identity map does not
     * filter them out.
     */
    override val currentActivityIcon: Flow<URL?> by lazy {
        original.currentActivityIcon.map {
            return@map it
        }
    }

    override val currentActivityName: Flow<String?> by lazy {
        original.currentActivityName.map {
            return@map it
        }
    }

    override val currentActivityType: Flow<ActivityType?> by lazy {
        original.currentActivityType.map {
            return@map it
        }
    }

    override val showNowPlayingInfo: Flow<Boolean> by lazy {
        original.showNowPlayingInfo.map {
            return@map it
        }
    }

    override val showBackpackButton: Flow<Boolean> by lazy {
        original.showBackpackButton.map {
            return@map it
        }
    }

    override fun onBackpackTapped() {
        // Recorded as path plus ".Backpack" with TAPPED before forwarding.
        userActionTracker.userPerformedAction(
            this.metadata,
            path + ".Backpack",
            UserActionVerb.TAPPED
        )
        original.onBackpackTapped()
    }

    override val selectedEquipment: Flow<EquipmentItem?> by lazy {
        original.selectedEquipment.map {
            return@map it
        }
    }

    override fun onRemoveEquipmentTapped() {
        // Recorded as path plus ".RemoveEquipment"; the currently selected equipment is not part
        // of the recorded action.
        userActionTracker.userPerformedAction(
            this.metadata,
            path + ".RemoveEquipment",
            UserActionVerb.TAPPED
        )
        original.onRemoveEquipmentTapped()
    }

    override val isTutorialButtonVisible: Flow<Boolean> by lazy {
        original.isTutorialButtonVisible.map {
            return@map it
        }
    }

    override val tabBarItems: Flow<List<TabBarItemViewModel>> by lazy {
        // Each list the wrapped flow emits becomes a new list of the same length and order,
        // holding new wrapper objects, so wrappers are not reused across emissions and each one's
        // init runs again. The branches are tested top to bottom, so an item that implements
        // several tab types is handled by the first match. Under an unnested room, an item handled
        // by the else wrapper gets the path "PartyRoom.TabBarItem".
        original.tabBarItems.map { items ->
            items.map {
                // This `when` is the value of the lambda; a tab item type without a branch of its
                // own gets the plain item wrapper.
                when (it) {
                    is ProfileTabBarItemViewModel -> it.wrapViewModel(
                        userActionTracker,
                        instanceId,
                        path
                    )
                    is FriendsTabBarItemViewModel -> it.wrapViewModel(
                        userActionTracker,
                        instanceId,
                        path
                    )
                    is ShopTabBarItemViewModel -> it.wrapViewModel(
                        userActionTracker,
                        instanceId,
                        path
                    )
                    is NotificationsTabBarItemViewModel -> it.wrapViewModel(
                        userActionTracker,
                        instanceId,
                        path
                    )
                    is ExploreTabBarItemViewModel -> it.wrapViewModel(
                        userActionTracker,
                        instanceId,
                        path
                    )
                    else -> TabBarItemViewModelWithMetrics(it, userActionTracker, instanceId, path)
                }
            }
        }
    }

    override val bottomCard: Flow<BottomCardViewModel?> by lazy {
        // A null card stays null because of the safe call. A non-null card is passed to
        // wrapAnyViewModel with this tracker, instance id and path, once for each emission.
        original.bottomCard.map { it?.wrapAnyViewModel(userActionTracker, instanceId, path) }
    }

    override val isCustomizeHomeVisible: Flow<Boolean> by lazy {
        original.isCustomizeHomeVisible.map {
            return@map it
        }
    }

    override fun onCustomizeHomeTapped() {
        // Recorded as path plus ".CustomizeHome" with TAPPED, then forwarded.
        userActionTracker.userPerformedAction(
            this.metadata,
            path + ".CustomizeHome",
            UserActionVerb.TAPPED
        )
        original.onCustomizeHomeTapped()
    }

    override val isRightActionColumnVisible: Flow<Boolean> by lazy {
        original.isRightActionColumnVisible.map {
            return@map it
        }
    }

    override val isNavigationBarLayoutVisible: Flow<Boolean> by lazy {
        original.isNavigationBarLayoutVisible.map {
            return@map it
        }
    }

    /**
     * Overlay wrapper using the same path, metadata and init pattern as the room wrapper, with
     * segment "MinimizedOverlay". Its tracker and instance id are internal, while the leaf
     * wrappers below keep theirs private.
     */
    class MinimizedOverlayViewModelWithMetrics(
        private val original: MinimizedOverlayViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : MinimizedOverlayViewModel, ScreenMetadataProvider {

        /**
         * With the parent path "PartyRoom", the result is "PartyRoom.MinimizedOverlay". With an
         * empty parent path, the segment stands alone.
         */
        internal val path: String = run {
            if (parentPath.isEmpty()) {
                "MinimizedOverlay"
            } else {
                parentPath + ".MinimizedOverlay"
            }
        }


        /**
         * Runs after path is set, so the metadata passed to the original already holds the full
         * path.
         */
        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                // For "Home.PartyRoom.MinimizedOverlay" this gives screenName "MinimizedOverlay"
                // and section "Home"; any middle segments are dropped from the metadata.
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        /**
         * As with the tab items, every list emission is rewrapped; a participant kind without a
         * branch of its own gets the plain participant wrapper.
         */
        override val visibleParticipants: Flow<List<ParticipantViewModel>> by lazy {
            original.visibleParticipants.map { items ->
                items.map {
                    // Self is checked before Remote, so an item that is both is wrapped as Self.
                    // Under this overlay, the else wrapper's path ends in
                    // ".MinimizedOverlay.Participant".
                    when (it) {
                        is SelfParticipantViewModel -> it.wrapViewModel(
                            userActionTracker,
                            instanceId,
                            path
                        )
                        is RemoteParticipantViewModel -> it.wrapViewModel(
                            userActionTracker,
                            instanceId,
                            path
                        )
                        else -> ParticipantViewModelWithMetrics(it, userActionTracker, instanceId, path)
                    }
                }
            }
        }

        /**
         * Visibility passes through unchanged; this wrapper does not hide or show anything itself.
         */
        override val isVisible: Flow<Boolean> by lazy {
            original.isVisible.map {
                return@map it
            }
        }

        override val isYouTubeVideoVisible: Flow<Boolean> by lazy {
            original.isYouTubeVideoVisible.map {
                return@map it
            }
        }

        override fun onMinimizedOverlayTapped() {
            // The action name repeats the segment: with path "PartyRoom.MinimizedOverlay" it is
            // "PartyRoom.MinimizedOverlay.MinimizedOverlay", recorded with TAPPED before
            // forwarding.
            userActionTracker.userPerformedAction(this.metadata, path + ".MinimizedOverlay", UserActionVerb.TAPPED)
            original.onMinimizedOverlayTapped()
        }

        /**
         * Fallback participant wrapper. It has no handler methods, so its work is setting metadata
         * on the original in init, with screen name "Participant", and re-exposing the original's
         * flows and key.
         */
        class ParticipantViewModelWithMetrics(
            private val original: MinimizedOverlayViewModel.ParticipantViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String
        ) : MinimizedOverlayViewModel.ParticipantViewModel, ScreenMetadataProvider {

            /**
             * Under the overlay, this gives "PartyRoom.MinimizedOverlay.Participant", and the
             * metadata section stays "PartyRoom".
             */
            private val path: String = run {
                if (parentPath.isEmpty()) {
                    "Participant"
                } else {
                    parentPath + ".Participant"
                }
            }


            /**
             * Metadata is assigned once here; the flows below never touch it.
             */
            init {
                if (original is ScreenMetadataAware) {
                    original.metadata = metadata
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val section = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, section)
                }

            /**
             * A null picture is passed through as null, like every nullable flow here.
             */
            override val profilePicture: Flow<ProfilePicture?> by lazy {
                original.profilePicture.map {
                    return@map it
                }
            }

            override val isProfilePictureVisible: Flow<Boolean> by lazy {
                original.isProfilePictureVisible.map {
                    return@map it
                }
            }

            override val isCameraEnabled: Flow<Boolean> by lazy {
                original.isCameraEnabled.map {
                    return@map it
                }
            }

            override val isLoadingVideo: Flow<Boolean> by lazy {
                original.isLoadingVideo.map {
                    return@map it
                }
            }

            override val isSpeaking: Flow<Boolean> by lazy {
                original.isSpeaking.map {
                    return@map it
                }
            }

            override val isVideoRenderVisible: Flow<Boolean> by lazy {
                original.isVideoRenderVisible.map {
                    return@map it
                }
            }

            override val isVideoBlurringVisible: Flow<Boolean> by lazy {
                original.isVideoBlurringVisible.map {
                    return@map it
                }
            }

            /**
             * The blur status stays nullable and is passed on unchanged, so a null means the same
             * to readers as it does for the original.
             */
            override val videoBlurStatus: Flow<BlurStatus?> by lazy {
                original.videoBlurStatus.map {
                    return@map it
                }
            }

            override val diffableKey: DiffableKey by lazy {
                // Read from the original once, on first access, and then kept. run returns its
                // receiver unchanged, so the key equals the original's key at that moment, and a
                // later change in the original's key is not seen through this wrapper.
                original.diffableKey.run {
                    return@run this
                }
            }
        }

        /**
         * Same shape as the fallback participant wrapper, with segment "SelfParticipant". It is
         * chosen by the first branch of visibleParticipants.
         */
        class SelfParticipantViewModelWithMetrics(
            private val original: MinimizedOverlayViewModel.SelfParticipantViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String
        ) : MinimizedOverlayViewModel.SelfParticipantViewModel, ScreenMetadataProvider {

            /**
             * Under the overlay, this gives "PartyRoom.MinimizedOverlay.SelfParticipant".
             */
            private val path: String = run {
                if (parentPath.isEmpty()) {
                    "SelfParticipant"
                } else {
                    parentPath + ".SelfParticipant"
                }
            }


            init {
                // Runs after path is set, so the original receives screen name "SelfParticipant".
                if (original is ScreenMetadataAware) {
                    original.metadata = metadata
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val section = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, section)
                }

            override val profilePicture: Flow<ProfilePicture?> by lazy {
                original.profilePicture.map {
                    return@map it
                }
            }

            override val isProfilePictureVisible: Flow<Boolean> by lazy {
                original.isProfilePictureVisible.map {
                    return@map it
                }
            }

            override val isCameraEnabled: Flow<Boolean> by lazy {
                original.isCameraEnabled.map {
                    return@map it
                }
            }

            override val isLoadingVideo: Flow<Boolean> by lazy {
                original.isLoadingVideo.map {
                    return@map it
                }
            }

            override val isSpeaking: Flow<Boolean> by lazy {
                original.isSpeaking.map {
                    return@map it
                }
            }

            override val isVideoRenderVisible: Flow<Boolean> by lazy {
                original.isVideoRenderVisible.map {
                    return@map it
                }
            }

            override val isVideoBlurringVisible: Flow<Boolean> by lazy {
                original.isVideoBlurringVisible.map {
                    return@map it
                }
            }

            override val videoBlurStatus: Flow<BlurStatus?> by lazy {
                original.videoBlurStatus.map {
                    return@map it
                }
            }

            override val diffableKey: DiffableKey by lazy {
                // Cached on first access like the fallback wrapper's key.
                original.diffableKey.run {
                    return@run this
                }
            }
        }

        /**
         * Remote participant wrapper, with segment "RemoteParticipant". It adds identifier to the
         * participant members and, like the others, records no actions.
         */
        class RemoteParticipantViewModelWithMetrics(
            private val original: MinimizedOverlayViewModel.RemoteParticipantViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String
        ) : MinimizedOverlayViewModel.RemoteParticipantViewModel, ScreenMetadataProvider {

            /**
             * Under the overlay, this gives "PartyRoom.MinimizedOverlay.RemoteParticipant".
             */
            private val path: String = run {
                if (parentPath.isEmpty()) {
                    "RemoteParticipant"
                } else {
                    parentPath + ".RemoteParticipant"
                }
            }


            init {
                if (original is ScreenMetadataAware) {
                    original.metadata = metadata
                }
            }

            override val metadata: ScreenMetadata
                get() {
                    val screenName = path.split(".").last()
                    val section = path.split(".").first()
                    return ScreenMetadata(instanceId, screenName, section)
                }

            override val identifier: RtcUserId by lazy {
                // Read once from the original and then kept, so readers keep getting the first
                // value they saw.
                original.identifier.run {
                    return@run this
                }
            }

            override val profilePicture: Flow<ProfilePicture?> by lazy {
                original.profilePicture.map {
                    return@map it
                }
            }

            override val isProfilePictureVisible: Flow<Boolean> by lazy {
                original.isProfilePictureVisible.map {
                    return@map it
                }
            }

            override val isCameraEnabled: Flow<Boolean> by lazy {
                original.isCameraEnabled.map {
                    return@map it
                }
            }

            override val isLoadingVideo: Flow<Boolean> by lazy {
                original.isLoadingVideo.map {
                    return@map it
                }
            }

            override val isSpeaking: Flow<Boolean> by lazy {
                original.isSpeaking.map {
                    return@map it
                }
            }

            override val isVideoRenderVisible: Flow<Boolean> by lazy {
                original.isVideoRenderVisible.map {
                    return@map it
                }
            }

            override val isVideoBlurringVisible: Flow<Boolean> by lazy {
                original.isVideoBlurringVisible.map {
                    return@map it
                }
            }

            override val videoBlurStatus: Flow<BlurStatus?> by lazy {
                original.videoBlurStatus.map {
                    return@map it
                }
            }

            override val diffableKey: DiffableKey by lazy {
                // Cached on first access. Together with identifier, these are the only values in
                // this wrapper that are not flows.
                original.diffableKey.run {
                    return@run this
                }
            }
        }
    }

    /**
     * Fallback tab item wrapper used by the else branch of tabBarItems. Under an unnested room,
     * its metadata has screen "TabBarItem" and section "PartyRoom".
     */
    class TabBarItemViewModelWithMetrics(
        private val original: PartyRoomViewModel.TabBarItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.TabBarItemViewModel, ScreenMetadataProvider {

        /**
         * With the parent path "PartyRoom", the result is "PartyRoom.TabBarItem".
         */
        private val path: String = run {
            if (parentPath.isEmpty()) {
                "TabBarItem"
            } else {
                parentPath + ".TabBarItem"
            }
        }


        init {
            // Runs again for every emission of tabBarItems, since a new wrapper is built each
            // time.
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> by lazy {
            // Nullable badge values, including null, reach collectors unchanged.
            original.badge.map {
                return@map it
            }
        }

        override fun onItemTapped() {
            // Recorded as path plus ".Item", for example "PartyRoom.TabBarItem.Item", before
            // forwarding.
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Same members as the fallback item, with segment "ProfileTabBarItem". All the tab wrappers
     * end their tap names in ".Item", so the tabs are told apart only by the segment before it.
     */
    class ProfileTabBarItemViewModelWithMetrics(
        private val original: PartyRoomViewModel.ProfileTabBarItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.ProfileTabBarItemViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "ProfileTabBarItem"
            } else {
                // With the parent path "PartyRoom", the result is "PartyRoom.ProfileTabBarItem".
                parentPath + ".ProfileTabBarItem"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> by lazy {
            original.badge.map {
                return@map it
            }
        }

        override fun onItemTapped() {
            // Logged as "PartyRoom.ProfileTabBarItem.Item" under an unnested room.
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Friends tab wrapper with segment "FriendsTabBarItem"; otherwise it matches the profile one.
     */
    class FriendsTabBarItemViewModelWithMetrics(
        private val original: PartyRoomViewModel.FriendsTabBarItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.FriendsTabBarItemViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "FriendsTabBarItem"
            } else {
                parentPath + ".FriendsTabBarItem"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> by lazy {
            original.badge.map {
                return@map it
            }
        }

        override fun onItemTapped() {
            // Logged as path plus ".Item", so the full name carries "FriendsTabBarItem".
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Shop tab wrapper with segment "ShopTabBarItem".
     */
    class ShopTabBarItemViewModelWithMetrics(
        private val original: PartyRoomViewModel.ShopTabBarItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.ShopTabBarItemViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "ShopTabBarItem"
            } else {
                parentPath + ".ShopTabBarItem"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> by lazy {
            original.badge.map {
                return@map it
            }
        }

        override fun onItemTapped() {
            // Logged as path plus ".Item" before forwarding.
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Notifications tab wrapper with segment "NotificationsTabBarItem".
     */
    class NotificationsTabBarItemViewModelWithMetrics(
        private val original: PartyRoomViewModel.NotificationsTabBarItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.NotificationsTabBarItemViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "NotificationsTabBarItem"
            } else {
                parentPath + ".NotificationsTabBarItem"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> by lazy {
            original.badge.map {
                return@map it
            }
        }

        override fun onItemTapped() {
            // Logged as path plus ".Item" before forwarding.
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Explore tab wrapper. It adds two tooltip flows to the shared badge and tap members, and both
     * pass through unchanged.
     */
    class ExploreTabBarItemViewModelWithMetrics(
        private val original: PartyRoomViewModel.ExploreTabBarItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.ExploreTabBarItemViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "ExploreTabBarItem"
            } else {
                parentPath + ".ExploreTabBarItem"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val isTooltipVisible: Flow<Boolean> by lazy {
            original.isTooltipVisible.map {
                return@map it
            }
        }

        /**
         * A null tooltip text is forwarded as null; visibility comes only from the separate
         * isTooltipVisible flow.
         */
        override val tooltipText: Flow<String?> by lazy {
            original.tooltipText.map {
                return@map it
            }
        }

        override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> by lazy {
            original.badge.map {
                return@map it
            }
        }

        override fun onItemTapped() {
            // Logged as "PartyRoom.ExploreTabBarItem.Item" under an unnested room.
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Add-friend wrapper with two tap handlers. Each records its own suffix under this wrapper's
     * path before forwarding.
     */
    class AddFriendViewModelWithMetrics(
        private val original: AddFriendViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : PartyRoomViewModel.AddFriendViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "AddFriend"
            } else {
                // With the parent path "PartyRoom", the result is "PartyRoom.AddFriend".
                parentPath + ".AddFriend"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        /**
         * The friend state passes through as is, so readers see the original's state changes in
         * the same order.
         */
        override val friendState: Flow<FriendState> by lazy {
            original.friendState.map {
                return@map it
            }
        }

        override fun onAddButtonTapped() {
            // Recorded as, for example, "PartyRoom.AddFriend.AddButton", whatever the loading or
            // enabled state is at that moment.
            userActionTracker.userPerformedAction(this.metadata, path + ".AddButton", UserActionVerb.TAPPED)
            original.onAddButtonTapped()
        }

        override val isRejectSuggestionButtonVisible: Flow<Boolean> by lazy {
            original.isRejectSuggestionButtonVisible.map {
                return@map it
            }
        }

        /**
         * The loading and enabled flows are forwarded separately and are not combined here.
         */
        override val isAddButtonLoading: Flow<Boolean> by lazy {
            original.isAddButtonLoading.map {
                return@map it
            }
        }

        override val isAddButtonEnabled: Flow<Boolean> by lazy {
            original.isAddButtonEnabled.map {
                return@map it
            }
        }

        override fun onRejectSuggestionButtonTapped() {
            // Recorded as path plus ".RejectSuggestionButton", then forwarded.
            userActionTracker.userPerformedAction(this.metadata, path + ".RejectSuggestionButton", UserActionVerb.TAPPED)
            original.onRejectSuggestionButtonTapped()
        }
    }

    /**
     * Bottom card wrapper with one cached key and one gesture handler. Its segment is
     * "BottomCard".
     */
    class BottomCardViewModelWithMetrics(
        private val original: BottomCardViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : BottomCardViewModel, ScreenMetadataProvider {

        private val path: String = run {
            if (parentPath.isEmpty()) {
                "BottomCard"
            } else {
                // With the parent path "PartyRoom", the result is "PartyRoom.BottomCard".
                parentPath + ".BottomCard"
            }
        }


        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val screenName = path.split(".").last()
                val section = path.split(".").first()
                return ScreenMetadata(instanceId, screenName, section)
            }

        override val diffableKey: DiffableKey by lazy {
            // Read once from the original and then kept, as with the participant keys.
            original.diffableKey.run {
                return@run this
            }
        }

        override fun onSwipeDownGestured() {
            // Uses the GESTURED verb, the only one in this file besides VIEWED and TAPPED. The
            // action name is, for example, "PartyRoom.BottomCard.SwipeDown".
            userActionTracker.userPerformedAction(this.metadata, path + ".SwipeDown", UserActionVerb.GESTURED)
            original.onSwipeDownGestured()
        }
    }
}
