/*
 * Shows in-app notifications one at a time inside a swipe-dismissable container, building a view
 * for each notification view-model it receives. `setup` starts collecting the view-model's
 * notification flow and puts each non-null item on a local queue. When an item reaches the head of
 * that queue, `receivedNotification` first removes whatever view is on screen and then shows the
 * new one. The completion passed to `addViewWithAnimation` calls `dequeueNotification`, which
 * drops the head and starts the next item, so the queue only advances through that callback.
 * `currentNotification` is the state the queue steps, the swipe listener and the lifecycle tracker
 * share: it is set when a view is shown and cleared when it is removed.
 */
package live.bunch.app.notifications

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.ellipsized
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.ProfilePicture
import live.bunch.model.space.SpaceType
import live.bunch.palette.components.MultilineNotificationLayout
import live.bunch.palette.components.TopNotificationLayout
import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.unicorn.databinding.ViewNotificationActivityInClubBinding
import live.bunch.unicorn.databinding.ViewNotificationClubRoleChangedBinding
import live.bunch.unicorn.databinding.ViewNotificationJoinedClubBinding
import live.bunch.unicorn.databinding.ViewNotificationMultilineEmojiGenericBinding
import live.bunch.unicorn.databinding.ViewNotificationMultilineGenericBinding
import live.bunch.unicorn.databinding.ViewNotificationNetworkDisconnectedBinding
import live.bunch.unicorn.databinding.ViewNotificationPillTextOnlyBinding
import live.bunch.unicorn.databinding.ViewNotificationTopGenericBinding
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.*
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeVideoChangedViewModel.ChangeType
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * Takes a container that holds at most the notification currently on screen, the view-model that
 * supplies notifications and visibility, and the coroutine scope that collection runs in. Nothing
 * is collected until `setup` is called. The `viewFor` overloads and `textOnlyPillNotification`
 * each inflate a fresh view with `notificationsContainer` as the parent for layout params but do
 * not attach it; `showNotificationIfNeeded` adds the view.
 */
class InAppNotificationController(

	private val notificationsContainer: VerticalSwipeDismissContainer,
	private val viewModel: InAppNotificationViewModel,
	private val scope: CoroutineScope

) {

	/**
	 * The view-model whose view is on screen. The swipe listener reports the dismiss gesture to
	 * it, and `dismissNotification` reports it to the tracker. It is null before the first show
	 * and again after each removal starts.
	 */
	private var currentNotification: NotificationItemViewModel? = null

	/**
	 * The head is the notification being shown. It stays in the list until its show completion
	 * calls `dequeueNotification`, so the size tells whether something is in progress. Example:
	 * enqueue A (size 1, A starts), enqueue B (size 2, waits); A completes, A is removed, B
	 * starts.
	 */
	private val localNotificationQueue: MutableList<NotificationItemViewModel> = mutableListOf()
	/**
	 * Created on first use through `LifecycleTrackerProvider`. It records when each notification
	 * is shown and dismissed.
	 */
	private val inAppNotificationLifecycleTracker: InAppNotificationLifecycleTracker by lazy(LifecycleTrackerProvider)
	/**
	 * Lazy so the container's context is read only when the first view is inflated.
	 */
	private val layoutInflater by lazy {
		LayoutInflater.from(notificationsContainer.context)
	}

	// Only the head of the queue is shown; the rest follow once it completes.
	internal fun enqueueNotification(notification: NotificationItemViewModel) {
		// The size check runs after adding, so a size of 1 means the queue was empty and nothing
		// is currently being shown.
		localNotificationQueue += notification
		if (localNotificationQueue.size == 1) receivedNotification(notification)
	}

	/**
	 * Runs as the show completion of the current head. It removes that head and, if anything is
	 * left, starts the new head. That new head's completion calls back here, which chains the
	 * queue until it is empty.
	 */
	internal fun dequeueNotification() {
		localNotificationQueue.removeFirstOrNull()
		// The list was just checked to be non-empty, so `firstOrNull` returns the new head here
		// rather than null.
		if (localNotificationQueue.isNotEmpty()) receivedNotification(localNotificationQueue.firstOrNull())
	}

	/**
	 * The listener forwards a finished swipe to whichever view-model is current when the swipe
	 * happens, not to the one that was current when the listener was set.
	 */
	private fun enableDismiss() {
		// Each call installs a new listener object and replaces the previous one through
		// `setListener`.
		val listener = object : VerticalSwipeDismissContainer.Listener {
			override fun onViewDismissed(dismissedView: View) {
				currentNotification?.onDismissGestured()
			}
		}
		notificationsContainer.apply {
			// With `followDrag` on, the container lets the view track the user's drag.
			followDrag = true
			setListener(listener)
		}
	}

	/**
	 * Used for notifications that must stay on screen. It turns off drag-following and installs a
	 * listener that ignores dismissals, so the current view-model is not told about the gesture.
	 */
	private fun disableDismiss() {
		val dismissListener = object : VerticalSwipeDismissContainer.Listener {
			override fun onViewDismissed(dismissedView: View) {
				// Swipe dismissal is disabled, nothing to do
			}
		}
		notificationsContainer.apply {
			followDrag = false
			setListener(dismissListener)
		}
	}

	/**
	 * Puts a profile picture in the top-layout icon. The view gets the `white_circle` background
	 * and is clipped to that background's outline, so the picture takes the background's shape.
	 */
	private fun TopNotificationLayout.bindProfilePicture(profilePicture: Flow<ProfilePicture>) {
		iconImageView.isVisible = true
		iconImageView.setBackgroundResource(R.drawable.white_circle)
		iconImageView.clipToOutline = true
		iconImageView.outlineProvider = ViewOutlineProvider.BACKGROUND

		iconImageView.bindProfilePicture(profilePicture)
	}

	/**
	 * Multiline layouts only have a group of pictures, so the single picture flow is adapted
	 * through `BindProfilePictureFlow` (given this controller) into the flow form that group
	 * binding takes.
	 */
	private fun MultilineNotificationLayout.bindProfilePicture(
		layoutInflater: LayoutInflater,
		profilePicture: Flow<ProfilePicture>
	) {
		profilePicturesGroupLayout.isVisible = true
		profilePicturesGroupLayout.bindProfilePictures(
			layoutInflater,
			BindProfilePictureFlow(profilePicture, this)
		)
	}

	/**
	 * Shows the picture group and binds the list flow to it as is.
	 */
	private fun MultilineNotificationLayout.bindProfilePictures(
		layoutInflater: LayoutInflater,
		profilePictures: Flow<List<DiffableProfilePicture>>
	) {
		profilePicturesGroupLayout.isVisible = true
		profilePicturesGroupLayout.bindProfilePictures(layoutInflater, profilePictures)
	}

	/**
	 * The order matters. The tracker is told first, then `currentNotification` is set, then
	 * swiping is re-enabled for every notification; a branch that needs otherwise turns it off
	 * afterwards. An unknown type throws `NotImplementedError` after these three steps and before
	 * any view is added.
	 */
	private fun showNotificationIfNeeded(notification: NotificationItemViewModel?, completion: () -> Unit) {
		// A null notification adds no view and calls the completion at once, which keeps the queue
		// moving.
		if (notification == null) return completion()
		inAppNotificationLifecycleTracker.onNotificationShown(notification)
		currentNotification = notification
		enableDismiss()
		val view = when (notification) {
			is GameSetUpViewModel -> viewFor(notification)
			is DeveloperOptionsEnabledViewModel -> textOnlyPillNotification(getString(R.string.notification_developer_options_enabled))
			is PartyLockedViewModel -> viewFor(notification)
			is FriendRequestReceivedViewModel -> viewFor(notification)
			is PromptToInviteNewFriendToPartyViewModel -> viewFor(notification)
			is FriendCameOnlineViewModel -> viewFor(notification)
			is FollowFriendNotificationViewModel -> viewFor(notification)
			is CopiedToClipboardViewModel -> textOnlyPillNotification(getString(R.string.notifications_link_copied_to_clipboard))
			is ParticipantJoinedPartyViewModel -> textOnlyPillNotification(JoinedPartyFlow(notification.displayName, this))
			is FriendJoinedSpaceViewModel -> textOnlyPillNotification(JoinedSpaceFlow(notification.displayName, this))
			is JoinedSpaceWithFriendsViewModel -> textOnlyPillNotification(HereMessageFlow(notification.displayNames, this))
			is KnockSentViewModel -> textOnlyPillNotification(getString(R.string.notification_we_will_let_you_know_when_they_let_you_in))
			is InvitationSentViewModel -> textOnlyPillNotification(getString(R.string.notification_invitation_sent))
			is InvitedToPartyViewModel -> viewFor(notification)
			is InvitedToSpaceInstanceViewModel -> viewFor(notification)
			is KnockReceivedViewModel -> viewFor(notification)
			is ErrorOccurredViewModel -> textOnlyPillNotification(ShowNotificationIfNeededMap4Flow(notification.debugInfo, this))
			is PerformanceBenchmarkBreakpointReachedViewModel -> {
				// The breakpoint description is shown as given, without a string resource.
				textOnlyPillNotification(notification.breakpointDescription)
			}
			is AccountBlockedViewModel -> textOnlyPillNotification(ShowNotificationIfNeededMap5Flow(notification.displayName, this))
			is AccountReportedViewModel -> textOnlyPillNotification(getString(R.string.notification_report_submitted))
			is NetworkDisconnectedViewModel -> {
				// This comes after the unconditional `enableDismiss` above, so only the
				// disconnected notification cannot be swiped away; the next notification turns
				// swiping back on.
				disableDismiss()
				viewFor(notification)
			}
			is KickedFromSpaceViewModel -> {
				// Rebuilds the text whenever the space type, owner name or space name emits. HOME
				// uses the shortened owner name (a null owner gives the placeholder), PUBLIC uses
				// the space name, and any other type uses the generic text.
				textOnlyPillNotification(combine(
					notification.spaceType,
					notification.spaceOwnersName,
					notification.spaceName
				) { type, ownerName, spaceName ->
					when (type) {
						SpaceType.HOME -> getString(
							R.string.notification_kicked_from_x_home,
							getRemoteUserDisplayName(ownerName)
						)
						SpaceType.PUBLIC -> getString(R.string.notification_kicked_from_x, spaceName)
						else -> getString(R.string.notification_kicked_from_space)
					}
				})
			}
			is OwnerEndedPartyViewModel -> {
				// This and the other `...Flow` helpers that receive this controller build their
				// text from a single value, which is why `getString` and
				// `getRemoteUserDisplayName` are internal rather than private.
				textOnlyPillNotification(ShowNotificationIfNeededMap6Flow(notification.spaceOwnersName, this))
			}
			is ClubCreatedViewModel -> {
				textOnlyPillNotification(getString(R.string.your_club_was_created))
			}
			is ChatMessageReceivedViewModel -> viewFor(notification)
			is GroupChatMessageReceivedViewModel -> viewFor(notification)
			is GroupChatCreatedViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_group_chat_created))
			}
			is GroupMembersAddedViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_group_chat_new_members_added))
			}
			is GroupMemberRemovedViewModel -> {
				textOnlyPillNotification(ShowNotificationIfNeededMap7Flow(notification.displayName, this))
			}
			is HomeThemeSavedViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_home_theme_changed))
			}
			is HomeThemeSaveFailedActivePartyViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_home_theme_changed_others_present))
			}
			is ParentalControlsEnabledViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_parental_controls_enabled))
			}
			is ParentalControlsDisabledViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_parental_controls_disabled))
			}
			is ParentalControlsUnlockedViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_parental_controls_unlocked))
			}
			is ParentalControlsLockedViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_parental_controls_locked))
			}
			is PhoneNumberVerificationCodeResentViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_phone_number_verification_code_resent))
			}
			is WorkSavedAutomaticallyViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_work_is_saved_automatically))
			}
			is InviteFriendsToPartyViewModel -> viewFor(notification)
			is InviteExternalFriendsViewModel -> viewFor(notification)
			is YouTubeVideoChangedViewModel -> viewFor(notification)
			is YouTubeVolumeCausingEchoViewModel -> viewFor(notification)
			is YouTubeCameraDisabledViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_youtube_camera_disabled))
			}
			is ReturnHomeToCustomizeSpaceViewModel -> {
				textOnlyPillNotification(getString(R.string.notification_return_home_to_customize))
			}
			is PurchaseCompletedViewModel -> {
				textOnlyPillNotification(ShowNotificationIfNeededMap8Flow(notification.itemType, this))
			}
			is UserVideoObscuredViewModel -> viewFor(notification)
			is ImageSavedViewModel -> {
				textOnlyPillNotification(getString(R.string.image_saved))
			}
			is ClubChatMessageReceivedViewModel -> viewFor(notification)
			is JoinedClubViewModel -> viewFor(notification)
			is InvitedToClubNotificationViewModel -> viewFor(notification)
			is ActivityInClubViewModel -> viewFor(notification)
			is ClubRoleChangedViewModel -> viewFor(notification)
			is FindingFriendsViewModel -> viewFor(notification)
			is RemovedFromClubNotificationViewModel -> textOnlyPillNotification(combine(
				notification.displayName,
				notification.clubName
			) { displayName, clubName ->
				getString(R.string.notification_removed_from_club, displayName, clubName)
			})
			else -> throw NotImplementedError(
				"Unexpected notification type: ${notification.javaClass.canonicalName}"
			)
		}
		// The completion goes to the container's animated add. Because that completion is
		// `dequeueNotification`, the next queued item waits until the container calls it.
		notificationsContainer.addViewWithAnimation(view, completion)
	}

	/**
	 * The message may take up to three lines. The button's height becomes `WRAP_CONTENT` so its
	 * centred, multi-line label decides the height instead of the layout's fixed value.
	 */
	private fun viewFor(notification: UserVideoObscuredViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.messageTextView.bindText(VideoObscuredHtmlFlow(notification.displayName, this))
		binding.root.messageTextView.maxLines = 3
		binding.root.actionButton.text = getString(R.string.show_video_newline)
		binding.root.actionButton.gravity = Gravity.CENTER
		binding.root.actionButton.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
		// Tapping only calls `onRevealTapped`. The view stays until the queue or a swipe removes
		// it.
		binding.root.actionButton.setOnClickListener { notification.onRevealTapped() }
		return binding.root
	}

	/**
	 * A static prompt with a fixed icon. The text is set directly, with no flow, because nothing
	 * in it depends on the view-model.
	 */
	private fun viewFor(notification: InviteExternalFriendsViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.text = getString(R.string.invite_external_friends_title)
		binding.root.iconImageView.setImageResource(R.drawable.ic_bunch_user_add)
		binding.root.iconImageView.isVisible = true
		binding.root.actionButton.text = getString(R.string.common_invite)
		binding.root.actionButton.setOnClickListener { notification.onInviteTapped() }
		return binding.root
	}

	/**
	 * Same layout and icon as the external-friends prompt. Only the title text differs, and the
	 * button calls this view-model's own `onInviteTapped`.
	 */
	private fun viewFor(notification: InviteFriendsToPartyViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.text = getString(R.string.invite_your_friends_title)
		binding.root.iconImageView.setImageResource(R.drawable.ic_bunch_user_add)
		binding.root.iconImageView.isVisible = true
		binding.root.actionButton.text = getString(R.string.common_invite)
		binding.root.actionButton.setOnClickListener { notification.onInviteTapped() }
		return binding.root
	}

	private fun viewFor(notification: YouTubeVolumeCausingEchoViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.text = getString(R.string.youtube_volume_causing_echo)
		binding.root.iconImageView.setImageResource(R.drawable.ic_youtube)
		// The colour is resolved through `ContextCompat` from the container's context and applied
		// as a tint list to the icon.
		binding.root.iconImageView.imageTintList = ColorStateList.valueOf(
			ContextCompat.getColor(
				notificationsContainer.context,
				R.color.scarlett_red
			)
		)
		binding.root.iconImageView.isVisible = true
		binding.root.actionButton.text = getString(R.string.youtube_volume_causing_echo_adjust_button)
		binding.root.actionButton.setOnClickListener { notification.onAdjustTapped() }
		return binding.root
	}

	/**
	 * The whole card, not a button, calls `onReplyTapped`. The bottom line is hidden and the
	 * message is capped at two lines.
	 */
	private fun viewFor(notification: GroupChatMessageReceivedViewModel): View {
		val binding = ViewNotificationMultilineGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.bindProfilePictures(layoutInflater, notification.profilePictures)
		binding.root.topTextView.bindText(notification.displayName)
		binding.root.middleTextView.bindText(notification.textContent)
		binding.root.middleTextView.maxLines = 2
		binding.root.bottomTextView.isVisible = false
		binding.root.setOnClickListener {
			notification.onReplyTapped()
		}
		return binding.root
	}

	/**
	 * The text and icon are bound through `flowOf` so they use the same binding helpers as the
	 * dynamic notifications.
	 */
	private fun viewFor(notification: FindingFriendsViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(flowOf(getString(R.string.notification_were_finding_your_friends)))
		binding.root.iconImageView.bindImageDrawable(flowOf(R.drawable.ic_bunch_contacts_address_book))

		binding.root.iconImageView.apply {
			isVisible = true
			val backgroundColor = ContextCompat.getColor(context, R.color.sea_blue)
			setBackgroundDrawable(
				AppCompatResources.getDrawable(
					context,
					R.drawable.white_circle
				)?.mutate()?.apply {
					// setTint changes a mutated copy of the drawable returned by getDrawable. If
					// getDrawable returns null, no background is set.
					setTint(backgroundColor)
				}
			)
			// This image is set after the tinted circle background. Clipping to the background
			// outline then trims the image to that circle.
			setImageResource(R.drawable.ic_address_book_blue_circle)
			clipToOutline = true
			outlineProvider = ViewOutlineProvider.BACKGROUND
		}

		// The button and its tap handler are the only way to act on this notification; the card
		// itself has no click listener.
		binding.root.actionButton.text = getString(R.string.sounds_good)
		binding.root.actionButton.setOnClickListener { notification.onSoundsGoodTapped() }
		return binding.root
	}

	/**
	 * Club messages show the club icon in an emoji view and the club name on top, where direct
	 * messages show a profile picture and a sender name.
	 */
	private fun viewFor(notification: ClubChatMessageReceivedViewModel): View {
		val binding = ViewNotificationMultilineEmojiGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.emojiView.bindClubIcon(notification.clubIcon)
		binding.root.topTextView.bindText(notification.clubName)
		binding.root.middleTextView.bindText(notification.textContent)
		binding.root.middleTextView.maxLines = 2
		binding.root.bottomTextView.isVisible = false
		binding.root.setOnClickListener { notification.onReplyTapped() }
		return binding.root
	}

	/**
	 * This is the single-picture form of the multiline layout. The picture goes through the
	 * `BindProfilePictureFlow` adapter above.
	 */
	private fun viewFor(notification: ChatMessageReceivedViewModel): View {
		val binding = ViewNotificationMultilineGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.bindProfilePicture(layoutInflater, notification.profilePicture)
		binding.root.topTextView.bindText(notification.displayName)
		binding.root.middleTextView.bindText(notification.textContent)
		binding.root.middleTextView.maxLines = 2
		binding.root.bottomTextView.isVisible = false
		binding.root.setOnClickListener {
			notification.onReplyTapped()
		}
		return binding.root
	}

	/**
	 * The button text and callback are fixed, and the message is built from the inviter's name
	 * through `ViewForSpaceInviteFlow`.
	 */
	private fun viewFor(notification: InvitedToSpaceInstanceViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(ViewForSpaceInviteFlow(notification.displayName, this))
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.leave_and_join)
		binding.root.actionButton.setOnClickListener {
			notification.onLeaveAndJoinTapped()
		}
		return binding.root
	}

	/**
	 * The text changes with whether a game title is present. With a title, the shortened inviter
	 * name and the title fill the "invited you to play" string; with a null title, only the name
	 * fills the party-invite string. Both are rendered as HTML.
	 */
	private fun viewFor(notification: InvitedToPartyViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(
			combine(
				notification.displayName,
				notification.gameTitle
			) { displayName, gameTitle ->
				gameTitle?.let {
					getString(
						R.string.notification_x_invited_you_to_play_x_html,
						getRemoteUserDisplayName(displayName),
						it
					).toHtml()
				} ?: getString(
					R.string.notification_x_invited_you_to_their_party_html,
					getRemoteUserDisplayName(displayName)
				).toHtml()
			}
		)
		binding.root.bindProfilePicture(notification.profilePicture)
		// The button label follows `buttonType` through a flow. The tap always calls
		// `onLeaveAndJoinTapped`, whatever the label is.
		binding.root.actionButton.bindText(ViewForButtonLabelFlow(notification.buttonType, this))
		binding.root.actionButton.setOnClickListener {
			notification.onLeaveAndJoinTapped()
		}
		return binding.root
	}

	/**
	 * Accepting the knock calls `onAcceptTapped`. There is no decline button, so declining can
	 * only come from a swipe.
	 */
	private fun viewFor(notification: KnockReceivedViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(JoinPartyHtmlFlow(notification.displayName, this))
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.let_them_in)
		binding.root.actionButton.setOnClickListener {
			notification.onAcceptTapped()
		}
		return binding.root
	}

	/**
	 * The club name feeds both the title and the message flow, so the two stay in step as the name
	 * changes.
	 */
	private fun viewFor(notification: JoinedClubViewModel): View {
		val binding = ViewNotificationJoinedClubBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.topNotificationLayout.messageTextView.bindText(
			MemberTextFlow(notification.clubName, this)
		)
		binding.topNotificationLayout.titleTextView.bindText(notification.clubName)
		binding.topNotificationLayout.actionButton.text = getString(R.string.title_enter_club)
		binding.topNotificationLayout.iconTextView.bindClubIcon(notification.clubIcon)
		binding.topNotificationLayout.actionButton.setOnClickListener {
			notification.onEnterClubTapped()
		}
		return binding.root
	}

	/**
	 * Only the title and icon are bound to flows. The message is fixed text set directly.
	 */
	private fun viewFor(notification: ClubRoleChangedViewModel): View {
		val binding = ViewNotificationClubRoleChangedBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.topNotificationLayout.titleTextView.bindText(notification.clubName)
		binding.topNotificationLayout.messageTextView.text = getString(R.string.you_are_the_new_club_owner)
		binding.topNotificationLayout.actionButton.text = getString(R.string.title_enter_club)
		binding.topNotificationLayout.iconTextView.bindClubIcon(notification.clubIcon)
		binding.topNotificationLayout.actionButton.setOnClickListener {
			notification.onEnterClubTapped()
		}
		return binding.root
	}

	/**
	 * There are two tap targets. The button accepts the invite, and a tap anywhere else on the top
	 * layout calls `onNotificationTapped`.
	 */
	private fun viewFor(notification: InvitedToClubNotificationViewModel): View {
		val binding = ViewNotificationJoinedClubBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.topNotificationLayout.messageTextView.bindText(
			InviteTextFlow(notification.clubName, this)
		)
		binding.topNotificationLayout.titleTextView.bindText(
			JoinClubTextFlow(notification.inviterName, this)
		)
		binding.topNotificationLayout.actionButton.text = getString(R.string.common_accept)
		binding.topNotificationLayout.iconTextView.bindClubIcon(
			notification.clubIcon
		)
		binding.topNotificationLayout.actionButton.setOnClickListener {
			notification.onAcceptTapped()
		}
		binding.topNotificationLayout.setOnClickListener {
			notification.onNotificationTapped()
		}
		return binding.root
	}

	/**
	 * The message needs at least two participant names. Indexes 0 and 1 are read on every
	 * emission, so a shorter list throws there.
	 */
	private fun viewFor(notification: ActivityInClubViewModel): View {
		val binding = ViewNotificationActivityInClubBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.topNotificationLayout.messageTextView.bindText(
			combine(
				notification.participantNames,
				notification.clubName
			) { displayNames, clubName ->
				getString(R.string.x_and_y_are_partying_in_club, displayNames[0], displayNames[1], clubName)
			}
		)
		binding.topNotificationLayout.titleTextView.bindText(PartyInTextFlow(notification.clubName, this))
		binding.topNotificationLayout.actionButton.text = getString(R.string.common_join_them)
		// `TextView.setTextSize(float)` takes the size in scaled pixels, so the label is 12sp.
		binding.topNotificationLayout.actionButton.setTextSize(12f)
		binding.topNotificationLayout.iconTextView.bindClubIcon(notification.clubIcon)
		binding.topNotificationLayout.actionButton.setOnClickListener {
			notification.onEnterClubTapped()
		}
		return binding.root
	}

	/**
	 * Four flows are combined. A move to the user's own home takes precedence and uses the "left
	 * for their home" text. Otherwise, if the destination is a home space, the destination name is
	 * followed by the `apostrophe_s_home` string; if not, the name is used alone.
	 */
	private fun viewFor(notification: FollowFriendNotificationViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(
			combine(
				notification.displayName,
				notification.destinationName,
				notification.destinationIsHomeSpace,
				notification.destinationIsTheirHomeSpace
			) { displayName, destinationName, destinationIsHomeSpace, destinationIsTheirHomeSpace ->
				if (destinationIsTheirHomeSpace) {
					getString(
						R.string.notification_x_left_for_their_home_html,
						getRemoteUserDisplayName(displayName)
					).toHtml()
				} else {
					val destination = if (destinationIsHomeSpace) {
						"$destinationName${getString(R.string.apostrophe_s_home)}"
					} else {
						destinationName
					}
					getString(
						R.string.notification_x_left_for_y_html,
						getRemoteUserDisplayName(displayName),
						destination
					).toHtml()
				}
			}
		)
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.common_join)
		binding.root.actionButton.setOnClickListener {
			notification.onJoinTapped()
		}
		return binding.root
	}

	private fun viewFor(notification: FriendRequestReceivedViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(
			ViewForFriendAddedFlow(notification.displayName, this)
		)
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.common_accept)
		binding.root.actionButton.setOnClickListener {
			notification.onAcceptTapped()
		}
		return binding.root
	}

	/**
	 * The layout is inflated without any data bound to it. `showNotificationIfNeeded` disables
	 * swipe dismissal for this case.
	 */
	private fun viewFor(notification: NetworkDisconnectedViewModel): View {
		return ViewNotificationNetworkDisconnectedBinding
			.inflate(layoutInflater, notificationsContainer, false)
			.root
	}

	/**
	 * Built as a pill like the plain text notifications. When the locker is the user, `common_you`
	 * replaces the shortened remote name.
	 */
	private fun viewFor(notification: PartyLockedViewModel): View {
		return textOnlyPillNotification(
			combine(
				notification.isMyself,
				notification.displayName
			) { isMyself, displayName ->
				val name = if (isMyself) getString(R.string.common_you) else getRemoteUserDisplayName(displayName)
				getString(
					R.string.notification_x_locked_the_party,
					name
				)
			}
		)
	}

	/**
	 * Same layout as the other invite prompts. The message comes from `ViewForOnlineInviteFlow`
	 * and the button calls `onInviteTapped`.
	 */
	private fun viewFor(notification: FriendCameOnlineViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(
			ViewForOnlineInviteFlow(notification.displayName, this)
		)
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.common_invite)
		binding.root.actionButton.setOnClickListener {
			notification.onInviteTapped()
		}
		return binding.root
	}

	private fun viewFor(notification: PromptToInviteNewFriendToPartyViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(
			ViewForFriendsInviteFlow(notification.displayName, this)
		)
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.common_invite)
		binding.root.actionButton.setOnClickListener {
			notification.onInviteTapped()
		}
		return binding.root
	}

	/**
	 * The host and game names are put into the HTML string as given. Unlike the other messages,
	 * the host name is not shortened and a null host name is not replaced with the placeholder.
	 */
	private fun viewFor(notification: GameSetUpViewModel): View {
		val binding = ViewNotificationTopGenericBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.root.messageTextView.bindText(
			combine(
				notification.hostName,
				notification.gameName
			) { hostName, gameName ->
				getString(
					R.string.notification_someone_set_up_game_name_session_html,
					hostName,
					gameName
				).toHtml()
			}
		)
		binding.root.bindProfilePicture(notification.profilePicture)
		binding.root.actionButton.text = getString(R.string.launch_game_title)
		binding.root.actionButton.setOnClickListener {
			notification.onLaunchGameTapped()
		}
		return binding.root
	}

	private fun viewFor(notification: YouTubeVideoChangedViewModel): View {
		// The `when` covers all three change types without an else, so adding a type to
		// `ChangeType` makes this fail to compile until a string is chosen for it. The chosen
		// resource id is passed to `ViewForMapFlow` with the display name.
		val action = when (notification.changeType) {
			ChangeType.STARTED -> R.string.notification_x_started_youtube
			ChangeType.CHANGED -> R.string.notification_x_changed_youtube
			ChangeType.ENDED -> R.string.notification_x_ended_youtube
		}
		return textOnlyPillNotification(
			ViewForMapFlow(notification.displayName, this, action)
		)
	}

	/**
	 * Every pill notification ends up here. The text flow is bound to the single text view, so the
	 * text updates while the pill is on screen.
	 */
	private fun textOnlyPillNotification(text: Flow<CharSequence>): View {
		val binding = ViewNotificationPillTextOnlyBinding.inflate(layoutInflater, notificationsContainer, false)
		binding.messageTextView.bindText(text)
		return binding.root
	}

	/**
	 * Wraps fixed text in a one-value flow so both overloads share the same binding path.
	 */
	private fun textOnlyPillNotification(text: String): View {
		return textOnlyPillNotification(flowOf(text))
	}

	// Shortened remote user name, or a generic placeholder when the name is unknown.
	internal fun getRemoteUserDisplayName(name: String?): String {
		// The limit passed to `ellipsized` is 15.
		return name?.ellipsized(15) ?: getString(R.string.common_someone)
	}

	internal fun getString(resId: Int, vararg formatArgs: Any?): String {
		// Strings are resolved through the container's context, and the format arguments are
		// spread as given.
		return notificationsContainer.context.getString(resId, *formatArgs)
	}

	/**
	 * The container's first child is taken as the on-screen notification. With no child, the
	 * completion runs at once and the tracker is not called. The tracker hears of the dismissal
	 * only if `currentNotification` is set, and the field is cleared before the removal animation
	 * starts.
	 */
	private fun dismissNotification(completion: () -> Unit) {
		val notification = notificationsContainer.children.firstOrNull()
		if (notification == null) return completion()
		currentNotification?.let(inAppNotificationLifecycleTracker::onNotificationDismissed)
		currentNotification = null
		notificationsContainer.removeViewWithAnimation(notification, completion)
	}

	/**
	 * Removal finishes before the show starts, so two notification views are never added together.
	 * The show's completion is what advances the queue.
	 */
	private fun receivedNotification(notification: NotificationItemViewModel?) {
		dismissNotification {
			showNotificationIfNeeded(notification) { dequeueNotification() }
		}
	}

	/**
	 * Call once, after construction. Swiping is enabled before anything is shown, and the
	 * container's visibility follows the view-model's flag.
	 */
	fun setup() {
		enableDismiss()
		notificationsContainer.bindVisible(viewModel.isVisible)
		scope.launch {
			// `distinctUntilChangedBy` only drops an emission whose `DiffableKeySelector` key
			// matches the one just before it. Example: A, A' with A's key, then B enqueues A and
			// B. Null emissions are never enqueued.
			viewModel.notification
				.distinctUntilChangedBy(DiffableKeySelector)
				.collect { notification ->
					if (notification != null) enqueueNotification(notification)
				}
		}
	}

}
