/*
 * Wraps a friends-and-chat-list view model, and each of its nested section and item view models,
 * so that every tap or change is reported to a UserActionTracker before the call goes on to the
 * wrapped instance. Each wrapper builds a dotted path from the path its parent gives it and turns
 * that path into ScreenMetadata. At construction it hands the metadata to the wrapped instance if
 * that instance accepts it. Plain data flows pass through unchanged. Lists of sections and items,
 * the top bar, and the presence and add-friend view models go through wrapViewModel with the same
 * tracker, instance id and this wrapper's path as the parent path. Flows and keys are built lazily
 * on first read and then reused.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.presence.PresenceViewModel

/**
 * Top-level wrapper. It implements the same interface as the view model it receives, plus
 * ScreenMetadataProvider, so callers can use it in place of that view model. Its own path segment
 * is FriendsAndChatList. The nested classes follow the same scheme, one per section or item type:
 * a path, derived metadata, passed-through flows, and tap handlers that record first and delegate
 * second.
 */
class FriendsAndChatListViewModelWithMetrics(
    private val original: FriendsAndChatListViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : FriendsAndChatListViewModel, ScreenMetadataProvider {
    /**
     * Section wrapper with no handlers of its own, so it never records an action itself. Its only
     * added behaviour is registering metadata and re-wrapping its items under its path.
     */
    class AddContactsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.AddContactsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.AddContactsSectionViewModel, ScreenMetadataProvider {
        /**
         * An empty parentPath makes this segment the whole path, so "" gives "AddContactsSection".
         * A parent of "FriendsAndChatList" gives "FriendsAndChatList.AddContactsSection". Only the
         * exact empty string counts as no parent.
         */
        internal val path: String = if (parentPath == "") "AddContactsSection" else "$parentPath.AddContactsSection"

        /**
         * Recomputed from path on every read rather than stored. The last dot-separated segment is
         * passed as the second argument and the first segment as the third. For example,
         * "FriendsAndChatList.AddContactsSection" yields (instanceId, "AddContactsSection",
         * "FriendsAndChatList"). A path with no dot passes the same word twice.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Each emitted list is mapped element by element through wrapViewModel with this section's
         * path, so wrapViewModel runs again for every item on each emission. Because of lazy, the
         * resulting Flow is built once on first read and the same instance is returned afterwards.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        /**
         * Read from the wrapped model once, on first access, and kept. Later reads return that
         * cached key without consulting the wrapped model again.
         */
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * Runs after path has been assigned, because Kotlin executes property initializers and
         * init blocks in declaration order, and metadata reads path. If the wrapped model is
         * ScreenMetadataAware it receives this wrapper's metadata; otherwise the as? cast gives
         * null and nothing is called.
         */
        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Wrapper for a local-contact row. Its six display flows pass through unchanged, and its two
     * tap handlers are recorded before they are delegated.
     */
    class AddLocalContactItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.AddLocalContactItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.AddLocalContactItemViewModel, ScreenMetadataProvider {
        /**
         * A parent path of "FriendsAndChatList.AddContactsSection" gives
         * "FriendsAndChatList.AddContactsSection.AddLocalContactItem", which becomes the prefix of
         * both action names below.
         */
        internal val path: String = if (parentPath == "") "AddLocalContactItem" else "$parentPath.AddLocalContactItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * map { it } creates a new Flow that re-emits each value untouched. The declared types,
         * such as the nullable image URL, match the wrapped model's properties.
         */
        override val contactName: Flow<String> by lazy {
            original.contactName.map { it }
        }

        override val contactImageUrl: Flow<String?> by lazy {
            original.contactImageUrl.map { it }
        }

        override val contactsOnBunchCount: Flow<Int> by lazy {
            original.contactsOnBunchCount.map { it }
        }

        /**
         * No type is written, so the property's type is inferred from the wrapped model's
         * actionStyle flow after the identity map.
         */
        override val actionStyle by lazy {
            original.actionStyle.map { it }
        }

        override val isActionButtonEnabled: Flow<Boolean?> by lazy {
            original.isActionButtonEnabled.map { it }
        }

        override val isActionButtonLoading: Flow<Boolean> by lazy {
            original.isActionButtonLoading.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Add" as TAPPED before delegating, so the action is logged even if the
         * wrapped handler then throws. With path "FriendsAndChatList.AddLocalContactItem", the
         * recorded name is "FriendsAndChatList.AddLocalContactItem.Add".
         */
        override fun onAddTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Add", UserActionVerb.TAPPED)
            original.onAddTapped()
        }

        /**
         * Same record-then-delegate order as onAddTapped, with the action suffix Dismiss.
         */
        override fun onDismissTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.TAPPED)
            original.onDismissTapped()
        }
    }

    /**
     * Wrapper for a matched-contact row. Compared with the local-contact wrapper, its image URL
     * flow is non-nullable and it has no count flow; its handlers and action names are the same.
     */
    class AddMatchedContactItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.AddMatchedContactItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.AddMatchedContactItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "AddMatchedContactItem"; any other parent gives
         * "<parent>.AddMatchedContactItem".
         */
        internal val path: String = if (parentPath == "") "AddMatchedContactItem" else "$parentPath.AddMatchedContactItem"

        /**
         * For a path of "FriendsAndChatList.AddContactsSection.AddMatchedContactItem", the
         * arguments are instanceId, "AddMatchedContactItem" and "FriendsAndChatList". Middle
         * segments never reach the metadata.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val contactName: Flow<String> by lazy {
            original.contactName.map { it }
        }

        override val contactImageUrl: Flow<String> by lazy {
            original.contactImageUrl.map { it }
        }

        override val actionStyle by lazy {
            original.actionStyle.map { it }
        }

        override val isActionButtonEnabled: Flow<Boolean?> by lazy {
            original.isActionButtonEnabled.map { it }
        }

        override val isActionButtonLoading: Flow<Boolean> by lazy {
            original.isActionButtonLoading.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Logs "<path>.Add" with TAPPED, then forwards the tap. The tracker call does not depend
         * on the wrapped model's state.
         */
        override fun onAddTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Add", UserActionVerb.TAPPED)
            original.onAddTapped()
        }

        /**
         * Logs "<path>.Dismiss" with TAPPED before forwarding.
         */
        override fun onDismissTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.TAPPED)
            original.onDismissTapped()
        }
    }

    /**
     * Wrapper with no data flows. Apart from metadata and the key, it only records and forwards a
     * single tap.
     */
    class AddMoreFriendsItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.AddMoreFriendsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.AddMoreFriendsItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "AddMoreFriendsItem"; a parent of "A" gives "A.AddMoreFriendsItem".
         */
        private val path: String = if (parentPath == "") "AddMoreFriendsItem" else "$parentPath.AddMoreFriendsItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The action suffix is AddMoreFriends, so with the root path the recorded name is
         * "AddMoreFriendsItem.AddMoreFriends".
         */
        override fun onAddMoreFriendsTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.AddMoreFriends", UserActionVerb.TAPPED)
            original.onAddMoreFriendsTapped()
        }
    }

    /**
     * Chats section wrapper. It combines wrapped child items with a passed-through
     * button-visibility flow and its own new-chat tap.
     */
    class ChatsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.ChatsSectionViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.ChatsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "ChatsSection"; otherwise "<parent>.ChatsSection". This is the parent path
         * later handed to wrapViewModel for each chat item.
         */
        private val path: String = if (parentPath == "") "ChatsSection" else "$parentPath.ChatsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Passes the visibility values through unchanged; the wrapper adds no logic of its own to
         * them.
         */
        override val isNewChatButtonVisible: Flow<Boolean> by lazy {
            original.isNewChatButtonVisible.map { it }
        }

        /**
         * Every emission re-runs wrapViewModel on every chat item, giving each one this section's
         * path as its parent.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.NewChat" as TAPPED, then forwards. For example,
         * "FriendsAndChatList.ChatsSection" records "FriendsAndChatList.ChatsSection.NewChat".
         */
        override fun onNewChatTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.NewChat", UserActionVerb.TAPPED)
            original.onNewChatTapped()
        }
    }

    /**
     * Wrapper for a club chat row. It passes six display flows through and tracks two distinct
     * taps on the same row.
     */
    class ClubChatItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.ClubChatItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.ClubChatItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "ClubChatItem"; a parent of "FriendsAndChatList.ChatsSection" gives
         * "FriendsAndChatList.ChatsSection.ClubChatItem".
         */
        private val path: String = if (parentPath == "") "ClubChatItem" else "$parentPath.ClubChatItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val clubIcon: Flow<String?> by lazy {
            original.clubIcon.map { it }
        }

        override val clubName: Flow<String?> by lazy {
            original.clubName.map { it }
        }

        override val mostRecentMessage: Flow<String?> by lazy {
            original.mostRecentMessage.map { it }
        }

        /**
         * The timestamp and delivery-status types are inferred from the wrapped model's flows, so
         * they follow whatever those flows declare.
         */
        override val mostRecentMessageTimestamp by lazy {
            original.mostRecentMessageTimestamp.map { it }
        }

        override val deliveryStatus by lazy {
            original.deliveryStatus.map { it }
        }

        /**
         * Unread counts pass through as emitted, including zero.
         */
        override val unreadMessageCount: Flow<Int> by lazy {
            original.unreadMessageCount.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The suffix Item separates a tap on the whole row from a profile tap; both share the same
         * metadata.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * Records "<path>.Profile" as TAPPED and then forwards, in the same order as the row tap.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
            original.onProfileTapped()
        }
    }

    /**
     * Wrapper for a direct chat row. It has the same handlers and action suffixes as the club row;
     * the picture and name flows have different names and nullability.
     */
    class DirectChatItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.DirectChatItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.DirectChatItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "DirectChatItem"; otherwise "<parent>.DirectChatItem".
         */
        private val path: String = if (parentPath == "") "DirectChatItem" else "$parentPath.DirectChatItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * The profile picture flow here is non-nullable String, matching the wrapped model.
         */
        override val profilePicture: Flow<String> by lazy {
            original.profilePicture.map { it }
        }

        override val displayName: Flow<String?> by lazy {
            original.displayName.map { it }
        }

        /**
         * The message preview may emit null and is passed on as-is.
         */
        override val mostRecentMessage: Flow<String?> by lazy {
            original.mostRecentMessage.map { it }
        }

        override val mostRecentMessageTimestamp by lazy {
            original.mostRecentMessageTimestamp.map { it }
        }

        override val deliveryStatus by lazy {
            original.deliveryStatus.map { it }
        }

        override val unreadMessageCount: Flow<Int> by lazy {
            original.unreadMessageCount.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Logs "<path>.Item" with TAPPED before the row-tap handler of the wrapped model runs.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * Logs "<path>.Profile" with TAPPED before forwarding.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
            original.onProfileTapped()
        }
    }

    /**
     * Wrapper for a friend row, the item with the most handlers. Five taps are tracked, and a
     * nested presence view model is re-wrapped under this row's path.
     */
    class FriendItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.FriendItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.FriendItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "FriendItem"; a parent of "P" gives "P.FriendItem". The five action names below
         * all start with this value.
         */
        private val path: String = if (parentPath == "") "FriendItem" else "$parentPath.FriendItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Unlike the flows, the presence view model is run through wrapViewModel with this row's
         * path. Lazy means that happens once, and every later read returns the same object.
         */
        override val presenceViewModel: PresenceViewModel by lazy {
            wrapViewModel(original.presenceViewModel, userActionTracker, instanceId, path)
        }

        override val profilePicture: Flow<String?> by lazy {
            original.profilePicture.map { it }
        }

        /**
         * Visibility is Boolean?, so null passes through alongside true and false.
         */
        override val isStatusTextVisible: Flow<Boolean?> by lazy {
            original.isStatusTextVisible.map { it }
        }

        override val statusText: Flow<String?> by lazy {
            original.statusText.map { it }
        }

        override val displayName: Flow<String?> by lazy {
            original.displayName.map { it }
        }

        /**
         * The type is inferred from the wrapped model's actionType flow.
         */
        override val actionType by lazy {
            original.actionType.map { it }
        }

        /**
         * Loading and enabled states are both nullable here, unlike the non-nullable loading flow
         * on the contact rows.
         */
        override val isActionButtonLoading: Flow<Boolean?> by lazy {
            original.isActionButtonLoading.map { it }
        }

        override val isActionButtonEnabled: Flow<Boolean?> by lazy {
            original.isActionButtonEnabled.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Profile" as TAPPED, then forwards.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
            original.onProfileTapped()
        }

        /**
         * Records "<path>.Item" as TAPPED, then forwards.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * Records "<path>.Knock" as TAPPED, then forwards.
         */
        override fun onKnockTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)
            original.onKnockTapped()
        }

        /**
         * Records "<path>.Join" as TAPPED, then forwards.
         */
        override fun onJoinTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
            original.onJoinTapped()
        }

        /**
         * Records "<path>.Wave" as TAPPED, then forwards. Each of the five handlers logs one
         * action per call, with no de-duplication of repeated taps.
         */
        override fun onWaveTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Wave", UserActionVerb.TAPPED)
            original.onWaveTapped()
        }
    }

    /**
     * Wrapper for the pending-requests row. It exposes a count flow and tracks row and dismiss
     * taps.
     */
    class FriendRequestsItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.FriendRequestsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.FriendRequestsItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "FriendRequestsItem"; otherwise "<parent>.FriendRequestsItem".
         */
        private val path: String = if (parentPath == "") "FriendRequestsItem" else "$parentPath.FriendRequestsItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * The count passes through unchanged, zero included.
         */
        override val numPendingFriendRequests: Flow<Int> by lazy {
            original.numPendingFriendRequests.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Item" as TAPPED, then forwards.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * Records "<path>.Dismiss" as TAPPED, then forwards.
         */
        override fun onDismissTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.TAPPED)
            original.onDismissTapped()
        }
    }

    /**
     * Section wrapper for friend requests. It only wraps items and registers metadata, and records
     * nothing itself.
     */
    class FriendRequestsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.FriendRequestsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.FriendRequestsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "FriendRequestsSection"; a parent of "FriendsAndChatList" gives
         * "FriendsAndChatList.FriendRequestsSection".
         */
        internal val path: String = if (parentPath == "") "FriendRequestsSection" else "$parentPath.FriendRequestsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Re-wraps the whole list on each emission. An empty list maps to an empty list without
         * calling wrapViewModel.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Wrapper for the contacts-permission prompt row. It has no data flows and a single tracked
     * tap.
     */
    class GrantContactsPermissionItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "GrantContactsPermissionItem"; otherwise
         * "<parent>.GrantContactsPermissionItem".
         */
        private val path: String = if (parentPath == "") "GrantContactsPermissionItem" else "$parentPath.GrantContactsPermissionItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Enable" as TAPPED before the wrapped model handles the tap.
         */
        override fun onEnableTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Enable", UserActionVerb.TAPPED)
            original.onEnableTapped()
        }
    }

    /**
     * Section wrapper around the permission prompt items, with no handlers of its own.
     */
    class GrantContactsPermissionSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.GrantContactsPermissionSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.GrantContactsPermissionSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "GrantContactsPermissionSection"; otherwise
         * "<parent>.GrantContactsPermissionSection".
         */
        internal val path: String = if (parentPath == "") "GrantContactsPermissionSection" else "$parentPath.GrantContactsPermissionSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Items are wrapped with this section's path as their parent path on every emission.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Wrapper for a group chat row. It has the same two taps as the other chat rows, but a list of
     * pictures instead of one.
     */
    class GroupChatItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.GroupChatItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.GroupChatItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "GroupChatItem"; otherwise "<parent>.GroupChatItem".
         */
        private val path: String = if (parentPath == "") "GroupChatItem" else "$parentPath.GroupChatItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * The identity map re-emits each picture list as received; the elements are not run
         * through wrapViewModel.
         */
        override val profilePictures: Flow<List<String>> by lazy {
            original.profilePictures.map { it }
        }

        override val displayName: Flow<String?> by lazy {
            original.displayName.map { it }
        }

        override val mostRecentMessage: Flow<String?> by lazy {
            original.mostRecentMessage.map { it }
        }

        override val mostRecentMessageTimestamp by lazy {
            original.mostRecentMessageTimestamp.map { it }
        }

        override val deliveryStatus by lazy {
            original.deliveryStatus.map { it }
        }

        override val unreadMessageCount: Flow<Int> by lazy {
            original.unreadMessageCount.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Item" as TAPPED, then forwards.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * Records "<path>.Profile" as TAPPED, then forwards.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
            original.onProfileTapped()
        }
    }

    /**
     * Wrapper for the invite-friends row. It has no data flows and a single tracked tap.
     */
    class InviteFriendsItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.InviteFriendsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.InviteFriendsItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "InviteFriendsItem"; otherwise "<parent>.InviteFriendsItem".
         */
        private val path: String = if (parentPath == "") "InviteFriendsItem" else "$parentPath.InviteFriendsItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.AddFriends" as TAPPED, then forwards.
         */
        override fun onAddFriendsTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)
            original.onAddFriendsTapped()
        }
    }

    /**
     * Section wrapper around invite items, with no handlers of its own.
     */
    class InviteFriendsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.InviteFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.InviteFriendsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "InviteFriendsSection"; otherwise "<parent>.InviteFriendsSection".
         */
        internal val path: String = if (parentPath == "") "InviteFriendsSection" else "$parentPath.InviteFriendsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Each emission wraps every item again, passing this section's path as the parent.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * An item that itself holds a list of items. Its children are wrapped under the carousel
     * item's own path, so they sit one segment deeper than the carousel's section.
     */
    class InviteFromOtherAppsCarouselItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "InviteFromOtherAppsCarouselItem"; otherwise
         * "<parent>.InviteFromOtherAppsCarouselItem".
         */
        internal val path: String = if (parentPath == "") "InviteFromOtherAppsCarouselItem" else "$parentPath.InviteFromOtherAppsCarouselItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * No type is written here. The flow's type is inferred from the wrapped model's items and
         * the result of wrapViewModel, and it must still satisfy the overridden property's type.
         */
        override val items by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Section wrapper around the carousel and any other invite items, with no handlers of its own.
     */
    class InviteFromOtherAppsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "InviteFromOtherAppsSection"; otherwise "<parent>.InviteFromOtherAppsSection".
         */
        internal val path: String = if (parentPath == "") "InviteFromOtherAppsSection" else "$parentPath.InviteFromOtherAppsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Wraps each emitted item with this section's path.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Wrapper for the general item type. It only registers metadata and caches the key, and
     * records no actions.
     */
    class ItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.ItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "Item"; otherwise "<parent>.Item".
         */
        private val path: String = if (parentPath == "") "Item" else "$parentPath.Item"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Wrapper for the empty-search-results row. It passes the search term through and tracks two
     * taps.
     */
    class NoResultsItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.NoResultsItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.NoResultsItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "NoResultsItem"; otherwise "<parent>.NoResultsItem".
         */
        private val path: String = if (parentPath == "") "NoResultsItem" else "$parentPath.NoResultsItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * The term passes through unchanged, including an empty string.
         */
        override val searchTerm: Flow<String> by lazy {
            original.searchTerm.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.AddByUsername" as TAPPED, then forwards.
         */
        override fun onAddByUsernameTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.AddByUsername", UserActionVerb.TAPPED)
            original.onAddByUsernameTapped()
        }

        /**
         * Records "<path>.ShareInviteLink" as TAPPED, then forwards.
         */
        override fun onShareInviteLinkTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.ShareInviteLink", UserActionVerb.TAPPED)
            original.onShareInviteLinkTapped()
        }
    }

    /**
     * Section wrapper around the no-results items, with no handlers of its own.
     */
    class NoResultsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.NoResultsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.NoResultsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "NoResultsSection"; otherwise "<parent>.NoResultsSection".
         */
        internal val path: String = if (parentPath == "") "NoResultsSection" else "$parentPath.NoResultsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Wraps each emitted item with this section's path.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Section wrapper for search matches. Besides wrapping items, it records a see-all tap.
     */
    class SearchFriendsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.SearchFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.SearchFriendsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "SearchFriendsSection"; otherwise "<parent>.SearchFriendsSection".
         */
        internal val path: String = if (parentPath == "") "SearchFriendsSection" else "$parentPath.SearchFriendsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Wraps each emitted item with this section's path.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.SeeAll" as TAPPED, then forwards.
         */
        override fun onSeeAllTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.SeeAll", UserActionVerb.TAPPED)
            original.onSeeAllTapped()
        }
    }

    /**
     * Wrapper for the general section type. It only wraps items and registers metadata.
     */
    class SectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.SectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "Section"; otherwise "<parent>.Section".
         */
        internal val path: String = if (parentPath == "") "Section" else "$parentPath.Section"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Each element of every emitted list goes through wrapViewModel with this path as the
         * parent.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Wrapper for a see-more row. It exposes a count flow and one tracked tap.
     */
    class SeeMoreItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.SeeMoreItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.SeeMoreItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "SeeMoreItem"; otherwise "<parent>.SeeMoreItem".
         */
        private val path: String = if (parentPath == "") "SeeMoreItem" else "$parentPath.SeeMoreItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        /**
         * The count passes through as emitted.
         */
        override val count: Flow<Int?> by lazy {
            original.count.map { it }
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Item" as TAPPED, then forwards.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Wrapper for a suggested-friend row. It passes three display flows through, re-wraps the
     * nested add-friend view model, and tracks a profile tap.
     */
    class SuggestedFriendItemViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.SuggestedFriendItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.SuggestedFriendItemViewModel, ScreenMetadataProvider {
        /**
         * "" gives "SuggestedFriendItem"; otherwise "<parent>.SuggestedFriendItem".
         */
        private val path: String = if (parentPath == "") "SuggestedFriendItem" else "$parentPath.SuggestedFriendItem"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val displayName: Flow<String?> by lazy {
            original.displayName.map { it }
        }

        override val profilePicture: Flow<String?> by lazy {
            original.profilePicture.map { it }
        }

        override val status: Flow<String?> by lazy {
            original.status.map { it }
        }

        /**
         * The add-friend view model is wrapped once, on first read, with this row's path as the
         * parent, and the same object is returned afterwards.
         */
        override val addFriendViewModel: AddFriendsModalViewModel.AddFriendViewModel by lazy {
            wrapViewModel(original.addFriendViewModel, userActionTracker, instanceId, path)
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records "<path>.Profile" as TAPPED, then forwards.
         */
        override fun onProfileTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
            original.onProfileTapped()
        }
    }

    /**
     * Section wrapper whose items are typed as suggested-friend rows rather than the general item
     * type.
     */
    class SuggestedFriendsSectionViewModelWithMetrics(
        private val original: FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel, ScreenMetadataProvider {
        /**
         * "" gives "SuggestedFriendsSection"; otherwise "<parent>.SuggestedFriendsSection".
         */
        internal val path: String = if (parentPath == "") "SuggestedFriendsSection" else "$parentPath.SuggestedFriendsSection"

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * The declared element type is SuggestedFriendItemViewModel, narrower than the
         * ItemViewModel lists of the other sections. The wrapped elements must therefore come back
         * as that type.
         */
        override val items: Flow<List<FriendsAndChatListViewModel.SuggestedFriendItemViewModel>> by lazy {
            original.items.map { items ->
                items.map { wrapViewModel(it, userActionTracker, instanceId, path) }
            }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    /**
     * Declared after the nested classes but before the init block at the end. That order ensures
     * path is assigned before init reads metadata; moving init above this line would let metadata
     * read path before it is set.
     */
    private val path: String = if (parentPath == "") "FriendsAndChatList" else "$parentPath.FriendsAndChatList"

    /**
     * With an empty parentPath, both segments are "FriendsAndChatList". With a parent of "Party",
     * the arguments become (instanceId, "FriendsAndChatList", "Party").
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The top bar is wrapped once, lazily, with this wrapper's path as its parent path.
     */
    override val topBar: TopBarViewModel by lazy {
        wrapViewModel(original.topBar, userActionTracker, instanceId, path)
    }

    // Each emitted section is wrapped so that actions inside it are tracked under this path.
    override val sections: Flow<List<FriendsAndChatListViewModel.SectionViewModel>> by lazy {
        // Calls wrapViewModel for every section again on each emission of the wrapped sections
        // flow.
        original.sections.map { sections ->
            sections.map { wrapViewModel(it, userActionTracker, instanceId, path) }
        }
    }

    /**
     * Focus state passes through unchanged.
     */
    override val isSearchFocused: Flow<Boolean> by lazy {
        original.isSearchFocused.map { it }
    }

    /**
     * The search term passes through unchanged, including an empty string.
     */
    override val searchTerm: Flow<String> by lazy {
        original.searchTerm.map { it }
    }

    /**
     * Hands this wrapper's metadata to the wrapped model if that model is ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Records "<path>.SearchFocus" as CHANGED on every call, whether focus is gained or lost. The
     * isFocused value reaches only the wrapped model, never the tracker.
     */
    override fun onSearchFocusChanged(isFocused: Boolean) {
        userActionTracker.userPerformedAction(metadata, "$path.SearchFocus", UserActionVerb.CHANGED)
        original.onSearchFocusChanged(isFocused)
    }

    /**
     * Records "<path>.SearchTerm" as CHANGED once per call, whatever the term, an empty one
     * included. The text itself is forwarded only to the wrapped model.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
        original.onSearchTermChanged(searchTerm)
    }
}
