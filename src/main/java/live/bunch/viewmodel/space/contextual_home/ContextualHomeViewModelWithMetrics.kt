/*
 * Wraps a contextual home view model tree so that user taps are reported to a UserActionTracker
 * before they are passed on. Each wrapper builds a dotted path from its parent's path plus its own
 * segment name. It derives ScreenMetadata from that path and its instanceId, and gives that
 * metadata to the wrapped object when the object is ScreenMetadataAware. Tap handlers record a
 * TAPPED action under the path plus a control suffix, then call the wrapped handler; state flows
 * are forwarded unchanged. List flows rebuild wrappers on every emission: sections get the home's
 * path as parent, and items and participants get their section's or item's path, all sharing one
 * tracker and one instanceId.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * Root wrapper. parentPath is read only to build path and is not kept. A wrapper created with an
 * empty parentPath gets path "ContextualHome", and every wrapper created beneath it starts its own
 * path with that segment.
 */
class ContextualHomeViewModelWithMetrics(
    private val original: ContextualHomeViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : ContextualHomeViewModel, ScreenMetadataProvider {

    /**
     * Path rule repeated in every wrapper here: an empty parent gives the bare segment, otherwise
     * the segment is appended after a dot. A parent of "" gives "ContextualHome"; a parent of
     * "Root" gives "Root.ContextualHome".
     */
    internal val path: String = if (parentPath.isEmpty()) {
        "ContextualHome"
    } else {
        "$parentPath.ContextualHome"
    }

    /**
     * This block runs after path is assigned because property initializers and init blocks run in
     * declaration order. If it were placed above path, the metadata getter would split a null path
     * and throw. A wrapped object that is not ScreenMetadataAware is left untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.let {
            // Pushes metadata into the wrapped object once, at construction. The getter builds a
            // new ScreenMetadata on each read, so the instance passed here is separate from the
            // ones this wrapper returns later.
            it.setMetadata(metadata)
        }
    }

    /**
     * Recomputed on every read rather than stored. The second argument is the last path segment
     * and the third is the first. Path "Root.ContextualHome" yields "ContextualHome" and "Root"; a
     * path with no dot, "ContextualHome", yields "ContextualHome" for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
        )

    /**
     * Every tap handler records first and only then delegates. The event is therefore logged even
     * if the wrapped handler throws, and a tracker that throws keeps the wrapped handler from
     * running. With path "ContextualHome" the control name here is "ContextualHome.Customize".
     */
    override fun onCustomizeTapped() {
        userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Customize",
                verb = UserActionVerb.TAPPED
        )
        original.onCustomizeTapped()
    }

    /**
     * Recorded as "ContextualHome.TopBar" under a root path of "ContextualHome", then forwarded.
     */
    override fun onTopBarTapped() {
        userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.TopBar",
                verb = UserActionVerb.TAPPED
        )
        original.onTopBarTapped()
    }

    /**
     * Only the tap is recorded. The current lock state from isPartyLocked is not attached to the
     * event.
     */
    override fun onLockButtonTapped() {
        userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.LockButton",
                verb = UserActionVerb.TAPPED
        )
        original.onLockButtonTapped()
    }

    /**
     * Recorded under the path plus ".ShareButton" before the wrapped handler runs.
     */
    override fun onShareButtonTapped() {
        userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.ShareButton",
                verb = UserActionVerb.TAPPED
        )
        original.onShareButtonTapped()
    }

    /**
     * State flows are created on first access and then cached by lazy, so every collector gets the
     * same Flow instance. map { it } passes each value through unchanged and records nothing.
     */
    override val isLockVisible: Flow<Boolean> by lazy {
        original.isLockVisible
            .map { it }
    }

    override val isPartyLocked: Flow<Boolean> by lazy {
        original.isPartyLocked
            .map { it }
    }

    /**
     * A null space name is forwarded as null; no default is substituted.
     */
    override val spaceName: Flow<String?> by lazy {
        original.spaceName
            .map { it }
    }

    override val spaceCode: Flow<String> by lazy {
        original.spaceCode
            .map { it }
    }

    override val isCustomizeVisible: Flow<Boolean> by lazy {
        original.isCustomizeVisible
            .map { it }
    }

    // Wraps each section in its metrics-reporting counterpart.
    override val sections: Flow<List<ContextualHomeViewModel.ContextualHomeSectionViewModel>> by lazy {
        // Each upstream list emission produces a fresh list of fresh wrappers. Wrappers, their
        // cached flows and their setMetadata calls are therefore recreated on every emission
        // rather than reused, and an empty list maps to an empty list.
        original.sections
            .map {
                // The casts are tried in order, and the first match wins. The specific subtypes
                // are tested before ContextualHomeSectionViewModel because every element of this
                // list matches that general type. Moving the general cast earlier would wrap
                // HereNow, PartiesHappening and InviteFriends sections in the generic wrapper,
                // which wraps their items generically, so the list finds no row type for them.
                it.map {
                    ((it as? ContextualHomeViewModel.PartiesHappeningSectionViewModel) ?.let {
                        // Section wrappers get the home's path as parent, so under a root of
                        // "ContextualHome" this one's path becomes
                        // "ContextualHome.PartiesHappeningSection".
                        PartiesHappeningSectionViewModelWithMetrics(
                                original = it,
                                userActionTracker = userActionTracker,
                                instanceId = instanceId,
                                parentPath = path
                        )
                    } ?:
                    (it as? ContextualHomeViewModel.HereNowSectionViewModel) ?.let {
                        // Path becomes "ContextualHome.HereNowSection", and this section's own
                        // items then nest one segment deeper.
                        HereNowSectionViewModelWithMetrics(
                                original = it,
                                userActionTracker = userActionTracker,
                                instanceId = instanceId,
                                parentPath = path
                        )
                    } ?:
                    (it as? ContextualHomeViewModel.InviteFriendsSectionViewModel) ?.let {
                        // Path becomes "ContextualHome.InviteFriendsSection" under a root of
                        // "ContextualHome".
                        InviteFriendsSectionViewModelWithMetrics(
                                original = it,
                                userActionTracker = userActionTracker,
                                instanceId = instanceId,
                                parentPath = path
                        )
                    } ?:
                    (it as? ContextualHomeViewModel.ContextualHomeSectionViewModel) ?.let {
                        // The list element type is ContextualHomeSectionViewModel, so this cast
                        // succeeds for every element not caught above. Such an element gets path
                        // "ContextualHome.ContextualHomeSection" whatever its concrete type.
                        ContextualHomeSectionViewModelWithMetrics(
                                original = it,
                                userActionTracker = userActionTracker,
                                instanceId = instanceId,
                                parentPath = path
                        )
                    } ?:
                    it)
                }.toList()
            }
    }

    /**
     * Item wrapper with no tap handlers: it only supplies metadata and forwards diffableKey. Given
     * parent "ContextualHome.HereNowSection", its path is
     * "ContextualHome.HereNowSection.ContextualHomeItem".
     */
    class ContextualHomeItemViewModelWithMetrics(
        private val original: ContextualHomeViewModel.ContextualHomeItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.ContextualHomeItemViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "ContextualHomeItem"
        } else {
            "$parentPath.ContextualHomeItem"
        }

        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        /**
         * For path "ContextualHome.HereNowSection.ContextualHomeItem" this gives
         * "ContextualHomeItem" and "ContextualHome"; the middle segment is not carried in the
         * metadata.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        /**
         * Read from the wrapped object once, on first access, and cached for this wrapper's
         * lifetime. A key that later changes on the wrapped object is not seen through this
         * wrapper.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

    }

    /**
     * HereNow section wrapper. It has no tap handlers of its own; it exists so that its user rows
     * and kick-everyone row record taps under the section's path.
     */
    class HereNowSectionViewModelWithMetrics(
        private val original: ContextualHomeViewModel.HereNowSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.HereNowSectionViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "HereNowSection"
        } else {
            "$parentPath.HereNowSection"
        }

        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        /**
         * Only BunchUserItemViewModel and KickEveryoneViewModel items are wrapped. Any other item
         * is passed through as the original object, so this code records none of its taps and
         * gives it no metadata.
         */
        override val items: Flow<List<ContextualHomeViewModel.ContextualHomeItemViewModel>> by lazy {
            original.items
                .map {
                    it.map {
                        ((it as? ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel) ?.let {
                            // Under a root of "ContextualHome" the path becomes
                            // "ContextualHome.HereNowSection.BunchUserItem", and its metadata
                            // reports "BunchUserItem" and "ContextualHome".
                            BunchUserItemViewModelWithMetrics(
                                    original = it,
                                    userActionTracker = userActionTracker,
                                    instanceId = instanceId,
                                    parentPath = path
                            )
                        } ?:
                        (it as? ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel) ?.let {
                            KickEveryoneViewModelWithMetrics(
                                    original = it,
                                    userActionTracker = userActionTracker,
                                    instanceId = instanceId,
                                    parentPath = path
                            )
                        } ?:
                        it)
                    }.toList()
                }
        }

        /**
         * Cached on first access like the other keys here; it is read from the wrapped section,
         * not derived from path.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * Row for one user in the HereNow section. It records profile and three-dot taps, and
         * forwards name, picture, visibility and loading flows unchanged.
         */
        class BunchUserItemViewModelWithMetrics(
            private val original: ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel, ScreenMetadataProvider {

            internal val path: String = if (parentPath.isEmpty()) {
                "BunchUserItem"
            } else {
                "$parentPath.BunchUserItem"
            }

            init {
                (original as? ScreenMetadataAware)?.let {
                    it.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                        instanceId,
                        path.split(".").last(),
                        path.split(".").first()
                )

            /**
             * Recorded even when isThreeDotButtonVisible is false, because this handler does not
             * consult that flow.
             */
            override fun onThreeDotButtonTapped() {
                userActionTracker.userPerformedAction(
                        screenMetadata = metadata,
                        controlName = "$path.ThreeDotButton",
                        verb = UserActionVerb.TAPPED
                )
                original.onThreeDotButtonTapped()
            }

            /**
             * Recorded as "ContextualHome.HereNowSection.BunchUserItem.Profile" under a root of
             * "ContextualHome".
             */
            override fun onProfileTapped() {
                userActionTracker.userPerformedAction(
                        screenMetadata = metadata,
                        controlName = "$path.Profile",
                        verb = UserActionVerb.TAPPED
                )
                original.onProfileTapped()
            }

            override val displayName: Flow<String> by lazy {
                original.displayName
                    .map { it }
            }

            override val profilePicture: Flow<ProfilePicture> by lazy {
                original.profilePicture
                    .map { it }
            }

            override val isThreeDotButtonVisible: Flow<Boolean> by lazy {
                original.isThreeDotButtonVisible
                    .map { it }
            }

            /**
             * Loading state is forwarded only. Taps are still recorded while it is true.
             */
            override val isLoading: Flow<Boolean> by lazy {
                original.isLoading
                    .map { it }
            }

            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

        }

        /**
         * Single-action row in the HereNow section. Its loading flow is forwarded as is, and the
         * tap is recorded whether or not the row is loading.
         */
        class KickEveryoneViewModelWithMetrics(
            private val original: ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel, ScreenMetadataProvider {

            internal val path: String = if (parentPath.isEmpty()) {
                "KickEveryone"
            } else {
                "$parentPath.KickEveryone"
            }

            init {
                (original as? ScreenMetadataAware)?.let {
                    it.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                        instanceId,
                        path.split(".").last(),
                        path.split(".").first()
                )

            /**
             * path already ends with "KickEveryone", so the control name repeats it:
             * "ContextualHome.HereNowSection.KickEveryone.KickEveryone".
             */
            override fun onKickEveryoneTapped() {
                userActionTracker.userPerformedAction(
                        screenMetadata = metadata,
                        controlName = "$path.KickEveryone",
                        verb = UserActionVerb.TAPPED
                )
                original.onKickEveryoneTapped()
            }

            override val isLoading: Flow<Boolean> by lazy {
                original.isLoading
                    .map { it }
            }

            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

        }

    }

    /**
     * Parties section wrapper. Its own path becomes the parent of every party item it produces.
     */
    class PartiesHappeningSectionViewModelWithMetrics(
        private val original: ContextualHomeViewModel.PartiesHappeningSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.PartiesHappeningSectionViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "PartiesHappeningSection"
        } else {
            "$parentPath.PartiesHappeningSection"
        }

        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        /**
         * The list is typed as PartyItemViewModel, so the cast succeeds for each element and every
         * item is wrapped. Three items yield three new wrappers on each emission.
         */
        override val items: Flow<List<ContextualHomeViewModel.PartyItemViewModel>> by lazy {
            original.items
                .map {
                    it.map {
                        ((it as? ContextualHomeViewModel.PartyItemViewModel) ?.let {
                            // Path becomes "ContextualHome.PartiesHappeningSection.PartyItem", and
                            // that is the prefix of all four of this item's control names.
                            PartyItemViewModelWithMetrics(
                                    original = it,
                                    userActionTracker = userActionTracker,
                                    instanceId = instanceId,
                                    parentPath = path
                            )
                        } ?:
                        it)
                    }.toList()
                }
        }

        /**
         * Cached on first read from the wrapped section.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

    }

    /**
     * Party row with four tap handlers, each recording under its own control name before
     * delegating. It also forwards party state, and wraps the entries of its participants list
     * with this item's path.
     */
    class PartyItemViewModelWithMetrics(
        private val original: ContextualHomeViewModel.PartyItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.PartyItemViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "PartyItem"
        } else {
            "$parentPath.PartyItem"
        }

        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        /**
         * Recorded as "ContextualHome.PartiesHappeningSection.PartyItem.Profile". BunchUserItem
         * and InviteFriendItem use the same ".Profile" suffix, so only the path prefix tells these
         * controls apart.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Profile",
                    verb = UserActionVerb.TAPPED
            )
            original.onProfileTapped()
        }

        override fun onPartyTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Party",
                    verb = UserActionVerb.TAPPED
            )
            original.onPartyTapped()
        }

        /**
         * Knock and Join are recorded as separate controls. This wrapper does not read actionType,
         * so either one is recorded whenever its handler is called, whatever the current action
         * type.
         */
        override fun onKnockTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Knock",
                    verb = UserActionVerb.TAPPED
            )
            original.onKnockTapped()
        }

        /**
         * Recorded even if isActionButtonEnabled or isActionButtonLoading currently holds true or
         * false, since neither flow is checked here.
         */
        override fun onJoinTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Join",
                    verb = UserActionVerb.TAPPED
            )
            original.onJoinTapped()
        }

        /**
         * Participants nest one level below the party item, for example
         * "ContextualHome.PartiesHappeningSection.PartyItem.Participant". As with sections, every
         * emission builds new wrappers.
         */
        override val participants: Flow<List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>> by lazy {
            original.participants
                .map {
                    it.map {
                        ((it as? ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel) ?.let {
                            ParticipantViewModelWithMetrics(
                                    original = it,
                                    userActionTracker = userActionTracker,
                                    instanceId = instanceId,
                                    parentPath = path
                            )
                        } ?:
                        it)
                    }.toList()
                }
        }

        /**
         * Participant wrapper with no tap handlers. It gives the participant metadata taken from
         * the nested path, and its flows are forwarded unchanged.
         */
        class ParticipantViewModelWithMetrics(
            private val original: ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel,
            internal val userActionTracker: UserActionTracker,
            internal val instanceId: Int,
            parentPath: String
        ) : ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel, ScreenMetadataProvider {

            internal val path: String = if (parentPath.isEmpty()) {
                "Participant"
            } else {
                "$parentPath.Participant"
            }

            init {
                (original as? ScreenMetadataAware)?.let {
                    it.setMetadata(metadata)
                }
            }

            /**
             * For path "ContextualHome.PartiesHappeningSection.PartyItem.Participant" this gives
             * "Participant" and "ContextualHome"; the section and party segments are dropped.
             */
            override val metadata: ScreenMetadata
                get() = ScreenMetadata(
                        instanceId,
                        path.split(".").last(),
                        path.split(".").first()
                )

            override val displayName: Flow<String> by lazy {
                original.displayName
                    .map { it }
            }

            override val profilePicture: Flow<DiffableProfilePicture> by lazy {
                original.profilePicture
                    .map { it }
            }

            override val isGuest: Flow<Boolean> by lazy {
                original.isGuest
                    .map { it }
            }

            override val isCurrentUser: Flow<Boolean> by lazy {
                original.isCurrentUser
                    .map { it }
            }

        }

        /**
         * The party state flows from here on are declared after the nested participant class, but
         * they belong to PartyItemViewModelWithMetrics.
         */
        override val presence: Flow<Presence> by lazy {
            original.presence
                .map { it }
        }

        /**
         * A null icon URL is forwarded as null.
         */
        override val gameIconUrl: Flow<URL?> by lazy {
            original.gameIconUrl
                .map { it }
        }

        override val gameName: Flow<String> by lazy {
            original.gameName
                .map { it }
        }

        override val isRoomLocked: Flow<Boolean> by lazy {
            original.isRoomLocked
                .map { it }
        }

        override val actionType: Flow<JoinActionType> by lazy {
            original.actionType
                .map { it }
        }

        override val isActionButtonLoading: Flow<Boolean> by lazy {
            original.isActionButtonLoading
                .map { it }
        }

        override val isActionButtonEnabled: Flow<Boolean> by lazy {
            original.isActionButtonEnabled
                .map { it }
        }

        /**
         * Cached on first access. It is read from the wrapped party item, not from this wrapper's
         * path.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

    }

    /**
     * Invite-friends section wrapper. Its path becomes the parent of the invite-friend rows it
     * wraps.
     */
    class InviteFriendsSectionViewModelWithMetrics(
        private val original: ContextualHomeViewModel.InviteFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.InviteFriendsSectionViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "InviteFriendsSection"
        } else {
            "$parentPath.InviteFriendsSection"
        }

        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        /**
         * Only InviteFriendItemViewModel items are wrapped. Other items pass through as the
         * original objects, untracked here and without metadata from this code.
         */
        override val items: Flow<List<ContextualHomeViewModel.ContextualHomeItemViewModel>> by lazy {
            original.items
                .map {
                    it.map {
                        ((it as? ContextualHomeViewModel.InviteFriendItemViewModel) ?.let {
                            // Path becomes "ContextualHome.InviteFriendsSection.InviteFriendItem"
                            // under a root of "ContextualHome".
                            InviteFriendItemViewModelWithMetrics(
                                    original = it,
                                    userActionTracker = userActionTracker,
                                    instanceId = instanceId,
                                    parentPath = path
                            )
                        } ?:
                        it)
                    }.toList()
                }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

    }

    /**
     * Invite-friend row. It records item, profile and wave taps, and forwards presence, game,
     * location, counts and button state unchanged.
     */
    class InviteFriendItemViewModelWithMetrics(
        private val original: ContextualHomeViewModel.InviteFriendItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.InviteFriendItemViewModel, ScreenMetadataProvider {

        internal val path: String = if (parentPath.isEmpty()) {
            "InviteFriendItem"
        } else {
            "$parentPath.InviteFriendItem"
        }

        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        /**
         * Each handler records exactly one event. If one touch leads the UI to call both
         * onItemTapped and onProfileTapped, two events are recorded, ".Item" and ".Profile".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Item",
                    verb = UserActionVerb.TAPPED
            )
            original.onItemTapped()
        }

        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Profile",
                    verb = UserActionVerb.TAPPED
            )
            original.onProfileTapped()
        }

        /**
         * Recorded as "ContextualHome.InviteFriendsSection.InviteFriendItem.Wave" before the
         * wrapped handler runs.
         */
        override fun onWaveTapped() {
            userActionTracker.userPerformedAction(
                    screenMetadata = metadata,
                    controlName = "$path.Wave",
                    verb = UserActionVerb.TAPPED
            )
            original.onWaveTapped()
        }

        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture
                .map { it }
        }

        override val displayName: Flow<String> by lazy {
            original.displayName
                .map { it }
        }

        override val lastSeen: Flow<Timestamp> by lazy {
            original.lastSeen
                .map { it }
        }

        override val isNewFriend: Flow<Boolean> by lazy {
            original.isNewFriend
                .map { it }
        }

        /**
         * The count is forwarded unchanged; zero and any other value pass through alike.
         */
        override val unreadMessageCount: Flow<Int> by lazy {
            original.unreadMessageCount
                .map { it }
        }

        override val presence: Flow<Presence> by lazy {
            original.presence
                .map { it }
        }

        override val gameIconUrl: Flow<URL?> by lazy {
            original.gameIconUrl
                .map { it }
        }

        override val gameName: Flow<String> by lazy {
            original.gameName
                .map { it }
        }

        override val isRoomLocked: Flow<Boolean> by lazy {
            original.isRoomLocked
                .map { it }
        }

        override val location: Flow<SpaceLocation> by lazy {
            original.location
                .map { it }
        }

        override val isActionButtonEnabled: Flow<Boolean> by lazy {
            original.isActionButtonEnabled
                .map { it }
        }

        override val isActionButtonLoading: Flow<Boolean> by lazy {
            original.isActionButtonLoading
                .map { it }
        }

        /**
         * Cached on first read, like every other diffableKey in this code.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

    }

    /**
     * Fallback section wrapper. Unlike the other wrappers it does not override diffableKey.
     */
    class ContextualHomeSectionViewModelWithMetrics(
        private val original: ContextualHomeViewModel.ContextualHomeSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : ContextualHomeViewModel.ContextualHomeSectionViewModel, ScreenMetadataProvider {

        /**
         * This path names the general section type, so sections of different types that reach this
         * wrapper all share the segment "ContextualHomeSection" in their control names and
         * metadata.
         */
        internal val path: String = if (parentPath.isEmpty()) {
            "ContextualHomeSection"
        } else {
            "$parentPath.ContextualHomeSection"
        }

        /**
         * Same initialization order applies here: path is assigned first, so metadata can be built
         * for the wrapped section.
         */
        init {
            (original as? ScreenMetadataAware)?.let {
                it.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first()
            )

        // Each item gets the wrapper of its own type.
        override val items: Flow<List<ContextualHomeViewModel.ContextualHomeItemViewModel>> by lazy {
            // The wrapper passes itself along with the upstream flow. Its path, tracker and
            // instanceId are internal, so module code holding this instance can read them. The
            // resulting flow is built once, on first access.
            ContextualHomeSectionItemsFlow(original.items, this)
        }

    }

}
