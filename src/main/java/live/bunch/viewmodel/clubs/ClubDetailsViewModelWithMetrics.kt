package live.bunch.viewmodel.clubs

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
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Decorator around a ClubDetailsViewModel that reports each tap to userActionTracker before
 * delegating, and wraps every section and item it exposes so nested taps are reported too. All
 * wrappers share one instanceId, so events from one screen can be grouped.
 */
class ClubDetailsViewModelWithMetrics internal constructor(
	private val original: ClubDetailsViewModel,
	internal val userActionTracker: UserActionTracker,
	internal val instanceId: Int,
	parentPath: String,
) : ClubDetailsViewModel, ScreenMetadataProvider {

	/**
	 * Paths grow by one dot-separated segment per nesting level. With parentPath "Home", this is
	 * "Home.ClubDetails", and a user item below a here-now section becomes
	 * "Home.ClubDetails.HereNowSection.UserItem". An empty parent yields a bare segment with no
	 * leading dot.
	 */
	internal val path = if (parentPath.isEmpty()) "ClubDetails" else "$parentPath.ClubDetails"

	/**
	 * This runs after path is set, because property initializers and init blocks execute in
	 * declaration order. If the init block moved above path, metadata would read a null path and
	 * fail.
	 */
	init {
		if (original is ScreenMetadataAware) {
			// Hands the wrapped model the same metadata this wrapper reports with, so events it
			// raises itself share the same instanceId and screen.
			original.metadata = metadata
		}
	}

	override fun onSettingsTapped() {
		// The action is recorded before delegating, so it is logged even if the delegated call
		// throws.
		userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
		original.onSettingsTapped()
	}

	override fun onShareLinkTapped() {
		userActionTracker.userPerformedAction(metadata, "$path.ShareLink", UserActionVerb.TAPPED)
		original.onShareLinkTapped()
	}

	/**
	 * lazy makes each Flow get built once per wrapper, so repeated reads return the same Flow
	 * instance. map { it } passes values through unchanged.
	 */
	override val isShareButtonVisible: Flow<Boolean> by lazy {
		original.isShareButtonVisible.map { it }
	}
	override val activeCount: Flow<Int?> by lazy {
		original.activeCount.map { it }
	}
	override val inactiveCount: Flow<Int?> by lazy {
		original.inactiveCount.map { it }
	}
	override val totalMemberCount: Flow<Int?> by lazy {
		original.totalMemberCount.map { it }
	}
	/**
	 * Each emission wraps the sections again, so wrappers are fresh objects on every emission.
	 * Only diffableKey, delegated from the wrapped model, stays stable for list diffing.
	 */
	override val sections: Flow<List<ClubDetailsViewModel.SectionViewModel>> by lazy {
		original.sections.map { sections ->
			sections.map { it.withMetrics(userActionTracker, instanceId, path) }
		}
	}
	override val clubIcon: Flow<ClubIcon> by lazy {
		original.clubIcon.map { it }
	}
	override val clubName: Flow<String> by lazy {
		original.clubName.map { it }
	}
	override val clubDescription: Flow<String?> by lazy {
		original.clubDescription.map { it }
	}
	/**
	 * This is recomputed on every read. screen is the last path segment and component is the
	 * first; for "Home.ClubDetails" that gives screen "ClubDetails" and component "Home". With an
	 * empty parentPath, both are "ClubDetails".
	 */
	override val metadata: ScreenMetadata
		get() {
			val screen = path.split(".").last()
			val component = path.split(".").first()
			return ScreenMetadata(instanceId, screen, component)
		}

	/**
	 * Section wrappers pass their own path as the parent for their items, so item events nest
	 * under the section segment.
	 */
	class NotHereSectionViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.NotHereSectionViewModel,
		internal val userActionTracker: UserActionTracker,
		internal val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.NotHereSectionViewModel, ScreenMetadataProvider {

		internal val path = if (parentPath.isEmpty()) "NotHereSection" else "$parentPath.NotHereSection"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override val items: Flow<List<ClubDetailsViewModel.ItemViewModel>> by lazy {
			original.items.map { items ->
				items.map { it.withMetrics(userActionTracker, instanceId, path) }
			}
		}
		/**
		 * This is taken straight from the wrapped model, not derived from path, so wrapping does
		 * not change list identity.
		 */
		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val isVisible: Flow<Boolean> by lazy {
			original.isVisible.map { it }
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	
	class HereNowSectionViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.HereNowSectionViewModel,
		internal val userActionTracker: UserActionTracker,
		internal val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.HereNowSectionViewModel, ScreenMetadataProvider {

		internal val path = if (parentPath.isEmpty()) "HereNowSection" else "$parentPath.HereNowSection"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override val items: Flow<List<ClubDetailsViewModel.ItemViewModel>> by lazy {
			original.items.map { items ->
				items.map { it.withMetrics(userActionTracker, instanceId, path) }
			}
		}
		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val isVisible: Flow<Boolean> by lazy {
			original.isVisible.map { it }
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	
	/**
	 * Unlike the other two section kinds, this interface has no isVisible, so none is forwarded
	 * here.
	 */
	class ClubChatSectionViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.ClubChatSectionViewModel,
		internal val userActionTracker: UserActionTracker,
		internal val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.ClubChatSectionViewModel, ScreenMetadataProvider {

		internal val path = if (parentPath.isEmpty()) "ClubChatSection" else "$parentPath.ClubChatSection"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override val items: Flow<List<ClubDetailsViewModel.ItemViewModel>> by lazy {
			original.items.map { items ->
				items.map { it.withMetrics(userActionTracker, instanceId, path) }
			}
		}
		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	
	/**
	 * Each tap handler records "<path>.<Control>" with the TAPPED verb and then delegates. A new
	 * handler on the interface needs the same pairing, or its taps go unrecorded.
	 */
	class UserItemViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.UserItemViewModel,
		private val userActionTracker: UserActionTracker,
		private val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.UserItemViewModel, ScreenMetadataProvider {

		private val path = if (parentPath.isEmpty()) "UserItem" else "$parentPath.UserItem"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override fun onKnockTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)
			original.onKnockTapped()
		}

		override fun onJoinTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
			original.onJoinTapped()
		}

		override fun onWaveTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.Wave", UserActionVerb.TAPPED)
			original.onWaveTapped()
		}

		/**
		 * The action name drops the "on" prefix and the "Tapped" suffix, following the pattern of
		 * the other handlers.
		 */
		override fun onThreeDotButtonTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.ThreeDotButton", UserActionVerb.TAPPED)
			original.onThreeDotButtonTapped()
		}

		override fun onItemTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
			original.onItemTapped()
		}

		override val profilePicture: Flow<ProfilePicture?> by lazy {
			original.profilePicture.map { it }
		}
		override val displayName: Flow<String?> by lazy {
			original.displayName.map { it }
		}
		override val isThreeDotButtonVisible: Flow<Boolean> by lazy {
			original.isThreeDotButtonVisible.map { it }
		}
		override val isLoading: Flow<Boolean?> by lazy {
			original.isLoading.map { it }
		}
		override val isOwner: Flow<Boolean?> by lazy {
			original.isOwner.map { it }
		}
		override val isCurrentUser: Flow<Boolean?> by lazy {
			original.isCurrentUser.map { it }
		}
		override val isPresenceVisible: Flow<Boolean?> by lazy {
			original.isPresenceVisible.map { it }
		}
		override val lastSeen: Flow<Timestamp?> by lazy {
			original.lastSeen.map { it }
		}
		override val isNewFriend: Flow<Boolean> by lazy {
			original.isNewFriend.map { it }
		}
		override val unreadMessageCount: Flow<Int?> by lazy {
			original.unreadMessageCount.map { it }
		}
		override val presence: Flow<Presence?> by lazy {
			original.presence.map { it }
		}
		override val gameIconUrl: Flow<URL?> by lazy {
			original.gameIconUrl.map { it }
		}
		override val gameName: Flow<String?> by lazy {
			original.gameName.map { it }
		}
		override val isRoomLocked: Flow<Boolean?> by lazy {
			original.isRoomLocked.map { it }
		}
		override val location: Flow<SpaceLocation?> by lazy {
			original.location.map { it }
		}
		override val isActionButtonVisible: Flow<Boolean> by lazy {
			original.isActionButtonVisible.map { it }
		}
		override val isActionButtonLoading: Flow<Boolean> by lazy {
			original.isActionButtonLoading.map { it }
		}
		override val isActionButtonEnabled: Flow<Boolean> by lazy {
			original.isActionButtonEnabled.map { it }
		}
		override val actionType: Flow<ClubDetailsViewModel.UserItemViewModel.ActionType?> by lazy {
			original.actionType.map { it }
		}
		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	
	class InviteNewMembersItemViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.InviteNewMembersItemViewModel,
		private val userActionTracker: UserActionTracker,
		private val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.InviteNewMembersItemViewModel, ScreenMetadataProvider {

		private val path = if (parentPath.isEmpty()) "InviteNewMembersItem" else "$parentPath.InviteNewMembersItem"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override fun onInviteNewMembersTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.InviteNewMembers", UserActionVerb.TAPPED)
			original.onInviteNewMembersTapped()
		}

		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	/**
	 * Both handlers share the "$path.Item" and "$path.Profile" naming with the user item, and they
	 * are told apart only by the "ClubChatItem" path segment.
	 */
	class ClubChatItemViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.ClubChatItemViewModel,
		private val userActionTracker: UserActionTracker,
		private val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.ClubChatItemViewModel, ScreenMetadataProvider {

		private val path = if (parentPath.isEmpty()) "ClubChatItem" else "$parentPath.ClubChatItem"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override fun onItemTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
			original.onItemTapped()
		}

		override fun onProfileTapped() {
			userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
			original.onProfileTapped()
		}

		override val clubIcon: Flow<ClubIcon> by lazy {
			original.clubIcon.map { it }
		}
		override val mostRecentMessage: Flow<ChatListViewModel.ClubChatItemViewModel.RecentMessage?> by lazy {
			original.mostRecentMessage.map { it }
		}
		override val mostRecentMessageTimestamp: Flow<Timestamp?> by lazy {
			original.mostRecentMessageTimestamp.map { it }
		}
		override val deliveryStatus: Flow<ChatMessageDeliveryStatus?> by lazy {
			original.deliveryStatus.map { it }
		}
		override val unreadMessageCount: Flow<Int?> by lazy {
			original.unreadMessageCount.map { it }
		}
		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	/**
	 * This is the fallback for sections that match none of the known kinds. It still wraps their
	 * items, so taps on those items keep being reported.
	 */
	class SectionViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.SectionViewModel,
		internal val userActionTracker: UserActionTracker,
		internal val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.SectionViewModel, ScreenMetadataProvider {

		internal val path = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override val items: Flow<List<ClubDetailsViewModel.ItemViewModel>> by lazy {
			original.items.map { items ->
				items.map { it.withMetrics(userActionTracker, instanceId, path) }
			}
		}
		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	/**
	 * This is the fallback for items of unknown kinds. It has no tap handlers, so it records
	 * nothing itself and only passes its metadata down.
	 */
	class ItemViewModelWithMetrics internal constructor(
		private val original: ClubDetailsViewModel.ItemViewModel,
		private val userActionTracker: UserActionTracker,
		private val instanceId: Int,
		parentPath: String,
	) : ClubDetailsViewModel.ItemViewModel, ScreenMetadataProvider {

		private val path = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"

		init {
			if (original is ScreenMetadataAware) {
				original.metadata = metadata
			}
		}

		override val diffableKey: DiffableKey by lazy {
			original.diffableKey
		}
		override val metadata: ScreenMetadata
			get() {
				val screen = path.split(".").last()
				val component = path.split(".").first()
				return ScreenMetadata(instanceId, screen, component)
			}

	}
	
}

// Wraps a section in the metrics wrapper matching its concrete kind.
private fun ClubDetailsViewModel.SectionViewModel.withMetrics(
	userActionTracker: UserActionTracker,
	instanceId: Int,
	parentPath: String,
): ClubDetailsViewModel.SectionViewModel = when (this) {
	is ClubDetailsViewModel.NotHereSectionViewModel ->
		ClubDetailsViewModelWithMetrics.NotHereSectionViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
	is ClubDetailsViewModel.HereNowSectionViewModel ->
		ClubDetailsViewModelWithMetrics.HereNowSectionViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
	is ClubDetailsViewModel.ClubChatSectionViewModel ->
		ClubDetailsViewModelWithMetrics.ClubChatSectionViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
	else ->
		ClubDetailsViewModelWithMetrics.SectionViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
}

// Wraps an item in the metrics wrapper matching its concrete kind.
private fun ClubDetailsViewModel.ItemViewModel.withMetrics(
	userActionTracker: UserActionTracker,
	instanceId: Int,
	parentPath: String,
): ClubDetailsViewModel.ItemViewModel = when (this) {
	is ClubDetailsViewModel.UserItemViewModel ->
		ClubDetailsViewModelWithMetrics.UserItemViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
	is ClubDetailsViewModel.InviteNewMembersItemViewModel ->
		ClubDetailsViewModelWithMetrics.InviteNewMembersItemViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
	is ClubDetailsViewModel.ClubChatItemViewModel ->
		ClubDetailsViewModelWithMetrics.ClubChatItemViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
	else ->
		ClubDetailsViewModelWithMetrics.ItemViewModelWithMetrics(this, userActionTracker, instanceId, parentPath)
}
