/*
 * Wraps a chat list view model and its nested sections and items in decorators that pass reads
 * through to the wrapped object and report taps and edits to a UserActionTracker before forwarding
 * them. Each wrapper builds a dot-separated path by appending its own segment to the path its
 * parent hands it. The root passes its path to the sections it wraps from its flow, and those
 * sections pass theirs to the items they wrap. Tracking metadata is derived from that path and is
 * also pushed into any wrapped object that is ScreenMetadataAware when the wrapper is constructed.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Root decorator. parentPath is used only to build path, so an empty string places this wrapper at
 * the top of the hierarchy.
 */
class ChatListViewModelWithMetrics(
    private val original: ChatListViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : ChatListViewModel, ScreenMetadataProvider {
    /**
     * Computed on every read from path, so it has no backing field. The second argument is the
     * last path segment and the third is the first. With parentPath "Home", path is
     * "Home.ChatList", which gives (instanceId, "ChatList", "Home"). With an empty parentPath,
     * both segments are "ChatList".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )
    /**
     * Must stay above the init block, because init reads metadata and the metadata getter reads
     * path. Kotlin runs property initialisers and init blocks in declaration order, so moving this
     * below init would leave path null when the getter calls split.
     */
    internal val path = if (parentPath.isEmpty()) "ChatList" else "${parentPath}.ChatList"

    /**
     * Hands the wrapped model the same metadata the tracker receives, but only if it implements
     * ScreenMetadataAware; otherwise nothing happens.
     */
    init {
        (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
    }

    // Each section is wrapped so that its interactions are tracked as well.
    private val sectionsDelegate: Lazy<Flow<List<ChatListViewModel.ChatListSectionViewModel>>> = lazy {
        // The upstream flow is mapped once, on first access to sections, and the lazy delegate
        // caches the mapped flow. Each emitted list still builds brand-new wrappers, so a section
        // wrapper is not reused across emissions, and its init step and lazy flows start over each
        // time. The when checks subtypes in order, so a section matching several interfaces takes
        // the first branch. Any other kind falls back to the generic section wrapper.
        original.sections.map { sectionList ->
            sectionList.map { section ->
                when (section) {
                    is ChatListViewModel.ChatsSectionViewModel ->
                        ChatsSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    is ChatListViewModel.InviteFriendsSectionViewModel ->
                        InviteFriendsSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                    else ->
                        ChatListSectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
                }
            }
        }
    }
    /**
     * Reading sections triggers the lazy mapping above; later reads return the same cached Flow.
     */
    override val sections by sectionsDelegate

    private val searchTermDelegate = lazy {
        // map { it } passes every value through unchanged. It only yields a separate Flow over the
        // original, created on first read and then reused.
        original.searchTerm.map { it }
    }
    override val searchTerm by searchTermDelegate

    private val isCreateChatVisibleDelegate = lazy {
        original.isCreateChatVisible.map { it }
    }
    override val isCreateChatVisible by isCreateChatVisibleDelegate

    /**
     * The tracker is called first and the original only afterwards, so if userPerformedAction
     * throws, the original handler is never reached. Only the control name and the CHANGED verb
     * are reported, not the typed text. With an empty parentPath the control is
     * "ChatList.SearchTerm".
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "${path}.SearchTerm",
            verb = UserActionVerb.CHANGED,
        )
        original.onSearchTermChanged(searchTerm)
    }

    /**
     * Follows the same record-then-forward order as the search handler and reports
     * "<path>.NewChat" as TAPPED.
     */
    override fun onNewChatTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "${path}.NewChat",
            verb = UserActionVerb.TAPPED,
        )
        original.onNewChatTapped()
    }

    /**
     * Wraps a chats section and receives the root's path as parentPath. Under root path
     * "Home.ChatList" its path becomes "Home.ChatList.ChatsSection", and its metadata reports
     * "ChatsSection" and "Home".
     */
    class ChatsSectionViewModelWithMetrics(
        private val original: ChatListViewModel.ChatsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.ChatsSectionViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "ChatsSection" else "${parentPath}.ChatsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        /**
         * Runs after path is assigned, for the same declaration-order reason as in the root
         * wrapper.
         */
        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        // Each item is wrapped so that its interactions are tracked as well.
        private val itemsDelegate: Lazy<Flow<List<ChatListViewModel.ChatListItemViewModel>>> = lazy {
            // Items get this section's path as their parent. A tap on a direct chat under
            // "Home.ChatList.ChatsSection" is therefore tracked as
            // "Home.ChatList.ChatsSection.DirectChatItem.Item". As with sections, every emitted
            // list creates new wrapper objects. Items matching none of the four subtypes get the
            // generic wrapper, which has no handlers to track.
            original.items.map { itemList ->
                itemList.map { item ->
                    when (item) {
                        is ChatListViewModel.DirectChatItemViewModel ->
                            DirectChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.GroupChatItemViewModel ->
                            GroupChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.ClubChatItemViewModel ->
                            ClubChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.InviteFriendsItemViewModel ->
                            InviteFriendsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        else ->
                            ChatListItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
            }
        }
        /**
         * First access runs the mapping above; the resulting Flow is cached for later reads.
         */
        override val items by itemsDelegate

        /**
         * The key is read from the original once, on first access, and that same value is returned
         * afterwards even if the original would report a different key later.
         */
        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate
    }

    /**
     * Item decorator for a direct chat. Its six display flows pass straight through, and its two
     * tap handlers record an action before delegating.
     */
    class DirectChatItemViewModelWithMetrics(
        private val original: ChatListViewModel.DirectChatItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.DirectChatItemViewModel, ScreenMetadataProvider {

        /**
         * With parentPath "ChatList" the path is "ChatList.DirectChatItem", so metadata reports
         * "DirectChatItem" as the last segment and "ChatList" as the first.
         */
        internal val path = if (parentPath.isEmpty()) "DirectChatItem" else "${parentPath}.DirectChatItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        /**
         * Every display flow here follows one pattern: a pass-through map created on first read
         * and cached, so repeated reads return the same Flow object.
         */
        private val profilePictureDelegate = lazy {
            original.profilePicture.map { it }
        }
        override val profilePicture by profilePictureDelegate

        private val displayNameDelegate = lazy {
            original.displayName.map { it }
        }
        override val displayName by displayNameDelegate

        private val mostRecentMessageDelegate = lazy {
            original.mostRecentMessage.map { it }
        }
        override val mostRecentMessage by mostRecentMessageDelegate

        private val mostRecentMessageTimestampDelegate = lazy {
            original.mostRecentMessageTimestamp.map { it }
        }
        override val mostRecentMessageTimestamp by mostRecentMessageTimestampDelegate

        private val deliveryStatusDelegate = lazy {
            original.deliveryStatus.map { it }
        }
        override val deliveryStatus by deliveryStatusDelegate

        private val unreadMessageCountDelegate = lazy {
            original.unreadMessageCount.map { it }
        }
        override val unreadMessageCount by unreadMessageCountDelegate

        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate

        /**
         * Reports "<path>.Item" as TAPPED and then delegates. Because the tracker call comes
         * first, a throwing tracker prevents the original handler from running.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.Item",
                verb = UserActionVerb.TAPPED,
            )
            original.onItemTapped()
        }

        /**
         * The separate control name "<path>.Profile" lets a tap on the avatar be told apart from a
         * tap on the row.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.Profile",
                verb = UserActionVerb.TAPPED,
            )
            original.onProfileTapped()
        }
    }

    /**
     * Same structure as the direct chat wrapper, but it mirrors a list of profile pictures instead
     * of a single one.
     */
    class GroupChatItemViewModelWithMetrics(
        private val original: ChatListViewModel.GroupChatItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.GroupChatItemViewModel, ScreenMetadataProvider {

        /**
         * "GroupChatItem" is what metadata reports as the last segment for group chat rows.
         */
        internal val path = if (parentPath.isEmpty()) "GroupChatItem" else "${parentPath}.GroupChatItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        private val profilePicturesDelegate = lazy {
            original.profilePictures.map { it }
        }
        override val profilePictures by profilePicturesDelegate

        private val displayNameDelegate = lazy {
            original.displayName.map { it }
        }
        override val displayName by displayNameDelegate

        private val mostRecentMessageDelegate = lazy {
            original.mostRecentMessage.map { it }
        }
        override val mostRecentMessage by mostRecentMessageDelegate

        private val mostRecentMessageTimestampDelegate = lazy {
            original.mostRecentMessageTimestamp.map { it }
        }
        override val mostRecentMessageTimestamp by mostRecentMessageTimestampDelegate

        private val deliveryStatusDelegate = lazy {
            original.deliveryStatus.map { it }
        }
        override val deliveryStatus by deliveryStatusDelegate

        private val unreadMessageCountDelegate = lazy {
            original.unreadMessageCount.map { it }
        }
        override val unreadMessageCount by unreadMessageCountDelegate

        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate

        /**
         * Control names match those of the direct chat wrapper except for the path segment. Under
         * a root with an empty parentPath and a chats section, a tap is tracked as
         * "ChatList.ChatsSection.GroupChatItem.Item".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.Item",
                verb = UserActionVerb.TAPPED,
            )
            original.onItemTapped()
        }

        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.Profile",
                verb = UserActionVerb.TAPPED,
            )
            original.onProfileTapped()
        }
    }

    /**
     * Club chat item decorator. It mirrors the club icon and club name in place of a profile
     * picture and display name, and tracks the same two taps as the other chat items.
     */
    class ClubChatItemViewModelWithMetrics(
        private val original: ChatListViewModel.ClubChatItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.ClubChatItemViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "ClubChatItem" else "${parentPath}.ClubChatItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        /**
         * A pass-through like the other display flows; reading it records nothing.
         */
        private val clubIconDelegate = lazy {
            original.clubIcon.map { it }
        }
        override val clubIcon by clubIconDelegate

        private val clubNameDelegate = lazy {
            original.clubName.map { it }
        }
        override val clubName by clubNameDelegate

        private val mostRecentMessageDelegate = lazy {
            original.mostRecentMessage.map { it }
        }
        override val mostRecentMessage by mostRecentMessageDelegate

        private val mostRecentMessageTimestampDelegate = lazy {
            original.mostRecentMessageTimestamp.map { it }
        }
        override val mostRecentMessageTimestamp by mostRecentMessageTimestampDelegate

        private val deliveryStatusDelegate = lazy {
            original.deliveryStatus.map { it }
        }
        override val deliveryStatus by deliveryStatusDelegate

        private val unreadMessageCountDelegate = lazy {
            original.unreadMessageCount.map { it }
        }
        override val unreadMessageCount by unreadMessageCountDelegate

        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate

        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.Item",
                verb = UserActionVerb.TAPPED,
            )
            original.onItemTapped()
        }

        /**
         * Uses the same handler name as the other chat items, so the reported control also ends in
         * ".Profile", for example "ChatList.ChatsSection.ClubChatItem.Profile".
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.Profile",
                verb = UserActionVerb.TAPPED,
            )
            original.onProfileTapped()
        }
    }

    /**
     * Fallback wrapper for sections that are neither chats nor invite-friends sections. It still
     * wraps its items with the same type dispatch as the chats section.
     */
    class ChatListSectionViewModelWithMetrics(
        private val original: ChatListViewModel.ChatListSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.ChatListSectionViewModel, ScreenMetadataProvider {

        /**
         * The fallback segment "ChatListSection" is what the metadata getter below reports as the
         * last segment.
         */
        internal val path = if (parentPath.isEmpty()) "ChatListSection" else "${parentPath}.ChatListSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        // Each item is wrapped so that its interactions are tracked as well.
        private val itemsDelegate: Lazy<Flow<List<ChatListViewModel.ChatListItemViewModel>>> = lazy {
            // Same item dispatch as the chats section, so item paths here run through the fallback
            // segment, for example "ChatList.ChatListSection.ClubChatItem.Profile".
            original.items.map { itemList ->
                itemList.map { item ->
                    when (item) {
                        is ChatListViewModel.DirectChatItemViewModel ->
                            DirectChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.GroupChatItemViewModel ->
                            GroupChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.ClubChatItemViewModel ->
                            ClubChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.InviteFriendsItemViewModel ->
                            InviteFriendsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        else ->
                            ChatListItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
            }
        }
        override val items by itemsDelegate

        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate
    }

    /**
     * Fallback for items of unrecognised kinds. It only forwards diffableKey and defines no
     * handlers, so no user action is ever recorded through it.
     */
    class ChatListItemViewModelWithMetrics(
        private val original: ChatListViewModel.ChatListItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.ChatListItemViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "ChatListItem" else "${parentPath}.ChatListItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        /**
         * Even without handlers, a ScreenMetadataAware original still receives metadata here.
         */
        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        /**
         * Cached after the first read, like every other diffableKey in these wrappers.
         */
        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate
    }

    /**
     * Wraps an invite-friends section. Its items are dispatched by type like those of any other
     * section, so chat items inside it are wrapped as chat items.
     */
    class InviteFriendsSectionViewModelWithMetrics(
        private val original: ChatListViewModel.InviteFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.InviteFriendsSectionViewModel, ScreenMetadataProvider {

        /**
         * This path becomes the parent path for every item wrapped below.
         */
        internal val path = if (parentPath.isEmpty()) "InviteFriendsSection" else "${parentPath}.InviteFriendsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        // Each item is wrapped so that its interactions are tracked as well.
        private val itemsDelegate: Lazy<Flow<List<ChatListViewModel.ChatListItemViewModel>>> = lazy {
            // Identical dispatch. The invite item branch yields a path ending in
            // "InviteFriendsSection.InviteFriendsItem".
            original.items.map { itemList ->
                itemList.map { item ->
                    when (item) {
                        is ChatListViewModel.DirectChatItemViewModel ->
                            DirectChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.GroupChatItemViewModel ->
                            GroupChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.ClubChatItemViewModel ->
                            ClubChatItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        is ChatListViewModel.InviteFriendsItemViewModel ->
                            InviteFriendsItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                        else ->
                            ChatListItemViewModelWithMetrics(item, userActionTracker, instanceId, path)
                    }
                }
            }
        }
        override val items by itemsDelegate

        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate
    }

    /**
     * Invite item decorator with one tracked handler and no display flows.
     */
    class InviteFriendsItemViewModelWithMetrics(
        private val original: ChatListViewModel.InviteFriendsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ChatListViewModel.InviteFriendsItemViewModel, ScreenMetadataProvider {

        internal val path = if (parentPath.isEmpty()) "InviteFriendsItem" else "${parentPath}.InviteFriendsItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

        init {
            (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
        }

        private val diffableKeyDelegate = lazy {
            original.diffableKey
        }
        override val diffableKey by diffableKeyDelegate

        /**
         * Reports "<path>.AddFriends" as TAPPED before delegating. With an empty root parentPath,
         * the full control name is "ChatList.InviteFriendsSection.InviteFriendsItem.AddFriends".
         */
        override fun onAddFriendsTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "${path}.AddFriends",
                verb = UserActionVerb.TAPPED,
            )
            original.onAddFriendsTapped()
        }
    }
}
