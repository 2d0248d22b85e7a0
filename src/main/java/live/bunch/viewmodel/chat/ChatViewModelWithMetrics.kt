/*
 * Wraps a chat view model and its header view models so that each user action is first reported to
 * a UserActionTracker and then forwarded to the wrapped object. Each wrapper builds a dotted path
 * from its parent's path plus its own segment, and derives its screen name and origin from that
 * path. Data flows pass through unchanged, each created lazily once per wrapper. The chat wrapper
 * picks the header wrapper by the header's concrete subtype. Wrapped objects that are
 * ScreenMetadataAware receive the wrapper's metadata when the wrapper is built.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.AccountId
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.chat.ChatCID
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ChatViewModelWithMetrics(
    private val original: ChatViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ChatViewModel,
    ScreenMetadataProvider {
    /**
     * An empty parent gives "Chat", and a parent of "Home" gives "Home.Chat". This property must
     * stay declared above the init block, because the metadata getter that init reads depends on
     * it.
     */
    private val path: String = if (parentPath.isEmpty()) "Chat" else "$parentPath.Chat"

    /**
     * The metadata is handed over once, at construction. Since path and instanceId are vals, later
     * reads of metadata would give equal values anyway.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * The header is wrapped on first access, and that same wrapper is returned afterwards. The
     * chat's path is passed down as the parent path. A header that matches none of the three
     * subtypes throws on first access, not at construction.
     */
    override val header: ChatViewModel.HeaderViewModel by lazy {
        when (val header = original.header) {
            is ChatViewModel.UserHeaderViewModel -> header.wrapViewModel(userActionTracker, instanceId, path)
            is ChatViewModel.GroupHeaderViewModel -> header.wrapViewModel(userActionTracker, instanceId, path)
            is ChatViewModel.ClubHeaderViewModel -> header.wrapViewModel(userActionTracker, instanceId, path)
            else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.chat.ChatViewModel.UserHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.GroupHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.ClubHeaderViewModel].")
        }
    }
    /**
     * Mapping with the identity function yields a new Flow that emits the original values
     * unchanged. Lazy keeps that Flow to a single instance.
     */
    override val cid: Flow<ChatCID?> by lazy { original.cid.map { it } }

    private val loadingFlow by lazy { original.isLoading.map { it } }

    /**
     * Every read returns the same lazily created flow, not a new mapping.
     */
    override val isLoading: Flow<Boolean> get() = loadingFlow

    /**
     * Each read builds a new ScreenMetadata. For the path "Home.Chat", the name is "Chat" and the
     * origin is "Home". For the path "Chat", both are "Chat".
     */
    override val metadata: ScreenMetadata
        get() {
            val name = path.split(".").last()
            val origin = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                name,
                origin
            )
        }

    /**
     * The action is tracked before it is forwarded, so it is recorded even if the original call
     * fails. The accountId itself is not part of the tracked event.
     */
    override fun onMessageProfilePictureTapped(accountId: AccountId) {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.MessageProfilePicture",
            verb = UserActionVerb.TAPPED
        )
        original.onMessageProfilePictureTapped(accountId)
    }

    /**
     * Viewing and exiting share the control name "$path.Screen". Only the verb tells the two
     * events apart.
     */
    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Screen",
            verb = UserActionVerb.VIEWED
        )
        original.onScreenViewed()
    }

    override fun onScreenExited() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Screen",
            verb = UserActionVerb.EXITED
        )
        original.onScreenExited()
    }

    /**
     * Builds its path with the segment "Header". Its only member is metadata, which it also pushes
     * into a ScreenMetadataAware original.
     */
    class HeaderViewModelWithMetrics(
        private val original: ChatViewModel.HeaderViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ChatViewModel.HeaderViewModel,
        ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "Header" else "$parentPath.Header"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                val name = path.split(".").last()
                val origin = path.split(".").first()
                return ScreenMetadata(
                    instanceId,
                    name,
                    origin
                )
            }
    }

    /**
     * Wraps a one-to-one chat header. Its path segment is "UserHeader". Data flows pass through
     * unchanged, and each tap is tracked before it is forwarded.
     */
    class UserHeaderViewModelWithMetrics(
        private val original: ChatViewModel.UserHeaderViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ChatViewModel.UserHeaderViewModel,
        ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "UserHeader" else "$parentPath.UserHeader"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        override val profilePicture: Flow<ProfilePicture> by lazy {
            original.profilePicture.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val lastSeen: Flow<Timestamp> by lazy {
            original.lastSeen.map { it }
        }
        /**
         * The Boolean "is" properties are backed by private lazy flows. They are exposed through
         * the getters further down.
         */
        private val newFriendFlow: Flow<Boolean> by lazy {
            original.isNewFriend.map { it }
        }
        override val presence: Flow<Presence> by lazy {
            original.presence.map { it }
        }
        override val gameIconUrl: Flow<URL> by lazy {
            original.gameIconUrl.map { it }
        }
        override val gameName: Flow<String> by lazy {
            original.gameName.map { it }
        }
        private val roomLockedFlow: Flow<Boolean> by lazy {
            original.isRoomLocked.map { it }
        }
        override val location: Flow<SpaceLocation> by lazy {
            original.location.map { it }
        }
        private val actionButtonLoadingFlow: Flow<Boolean> by lazy {
            original.isActionButtonLoading.map { it }
        }
        private val actionButtonEnabledFlow: Flow<Boolean> by lazy {
            original.isActionButtonEnabled.map { it }
        }
        override val actionType: Flow<JoinActionType> by lazy {
            original.actionType.map { it }
        }

        /**
         * With the parent path "Home.Chat", the path is "Home.Chat.UserHeader". That gives the
         * name "UserHeader" and the origin "Home".
         */
        override val metadata: ScreenMetadata
            get() {
                val name = path.split(".").last()
                val origin = path.split(".").first()
                return ScreenMetadata(
                    instanceId,
                    name,
                    origin
                )
            }

        /**
         * Each getter returns its cached flow, so repeated reads return the same instance.
         */
        override val isNewFriend get() = newFriendFlow
        override val isRoomLocked get() = roomLockedFlow
        override val isActionButtonLoading get() = actionButtonLoadingFlow
        override val isActionButtonEnabled get() = actionButtonEnabledFlow

        /**
         * With the parent path "Chat", this tracks the control "Chat.UserHeader.ProfilePicture"
         * with the verb TAPPED.
         */
        override fun onProfilePictureTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.ProfilePicture",
                verb = UserActionVerb.TAPPED
            )
            original.onProfilePictureTapped()
        }

        /**
         * Knock, Join and Wave are tracked as separate controls under this header's path, each
         * before the matching original call.
         */
        override fun onKnockTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Knock",
                verb = UserActionVerb.TAPPED
            )
            original.onKnockTapped()
        }

        override fun onJoinTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Join",
                verb = UserActionVerb.TAPPED
            )
            original.onJoinTapped()
        }

        override fun onWaveTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Wave",
                verb = UserActionVerb.TAPPED
            )
            original.onWaveTapped()
        }

        /**
         * Settings is tracked as "$path.Settings" before the call is forwarded.
         */
        override fun onSettingsTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Settings",
                verb = UserActionVerb.TAPPED
            )
            original.onSettingsTapped()
        }
    }

    /**
     * Wraps a group chat header, with the path segment "GroupHeader". Its flows are pass-through,
     * and the one tap is tracked before it is forwarded.
     */
    class GroupHeaderViewModelWithMetrics(
        private val original: ChatViewModel.GroupHeaderViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ChatViewModel.GroupHeaderViewModel,
        ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "GroupHeader" else "$parentPath.GroupHeader"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }

        /**
         * The list is passed through as emitted, and no diffing happens here.
         */
        override val profilePictures: Flow<List<DiffableProfilePicture>> by lazy {
            original.profilePictures.map { it }
        }
        override val displayName: Flow<String> by lazy {
            original.displayName.map { it }
        }
        override val memberCount: Flow<Int> by lazy {
            original.memberCount.map { it }
        }

        /**
         * With the parent path "Chat", the path is "Chat.GroupHeader". That gives the name
         * "GroupHeader" and the origin "Chat".
         */
        override val metadata: ScreenMetadata
            get() {
                val name = path.split(".").last()
                val origin = path.split(".").first()
                return ScreenMetadata(
                    instanceId,
                    name,
                    origin
                )
            }

        /**
         * The control name appends "Header" to a path that already ends in "GroupHeader", for
         * example "Chat.GroupHeader.Header".
         */
        override fun onHeaderTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Header",
                verb = UserActionVerb.TAPPED
            )
            original.onHeaderTapped()
        }
    }

    /**
     * Wraps a club chat header, with the path segment "ClubHeader". It has the same structure as
     * the group wrapper, but exposes a club icon and name.
     */
    class ClubHeaderViewModelWithMetrics(
        private val original: ChatViewModel.ClubHeaderViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ChatViewModel.ClubHeaderViewModel,
        ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty()) "ClubHeader" else "$parentPath.ClubHeader"

        init {
            if (original is ScreenMetadataAware) {
                original.metadata = metadata
            }
        }
        override val clubIcon: Flow<ClubIcon> by lazy {
            original.clubIcon.map { it }
        }
        override val clubName: Flow<String> by lazy {
            original.clubName.map { it }
        }
        override val memberCount: Flow<Int> by lazy {
            original.memberCount.map { it }
        }

        /**
         * With an empty parent path, the path is just "ClubHeader", so both name and origin are
         * "ClubHeader".
         */
        override val metadata: ScreenMetadata
            get() {
                val name = path.split(".").last()
                val origin = path.split(".").first()
                return ScreenMetadata(
                    instanceId,
                    name,
                    origin
                )
            }

        /**
         * The control is tracked as, for example, "Chat.ClubHeader.Header" before onHeaderTapped
         * is forwarded.
         */
        override fun onHeaderTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Header",
                verb = UserActionVerb.TAPPED
            )
            original.onHeaderTapped()
        }
    }
}
