/*
 * Runs the party room screen: it inflates its layout and connects view-model flows and tap
 * handlers to the top bar, the activity and backpack buttons, the tab bar, one swappable bottom
 * card and a minimized overlay of participant video tiles. The navigation bar's two states come
 * from local state flows, which destination changes, swipes and taps set, merged with whether a
 * bottom card is present. Video comes from a renderer set taken from the rendering hub at
 * party-room priority; it is active only between onResume and onPause, it hands out one texture
 * view per overlay participant, and its rendering-change callback moves the YouTube player into or
 * out of the overlay. The destination listener is added in onAttach and removed in onDetach, and
 * back presses are consumed without any action.
 */
package live.bunch.app.fragments.party

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.navigation.NavController

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import live.bunch.app.MainActivity
import live.bunch.app.navigation.LocationProvidingFragment
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.app.bindings.bindBadgeText
import live.bunch.app.bindings.bindBadgeTintColorResId
import live.bunch.app.bindings.bindBlurStatus
import live.bunch.app.bindings.bindBottomState
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindColumnsState
import live.bunch.app.bindings.bindEllipsize
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindOrientation
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindProperty
import live.bunch.app.bindings.bindScale
import live.bunch.app.bindings.bindSingleAnimatedItem
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.backpack.bindEquipmentType
import live.bunch.app.fragments.backpack.bindViewModel
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.fragments.user_profile.bindViewModel
import live.bunch.app.utils.getString
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.InstallStore
import live.bunch.model.Presence
import live.bunch.model.activity.ActivityType
import live.bunch.palette.components.NavigationBarLayout
import live.bunch.palette.components.PresenceView
import live.bunch.palette.components.RoundedTabBarItem
import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.unicorn.databinding.BottomSheetBackpackBinding
import live.bunch.unicorn.databinding.BottomSheetBreakoutPartyModalBinding
import live.bunch.unicorn.databinding.BottomSheetPartyModalBinding
import live.bunch.unicorn.databinding.BottomSheetUserProfileBinding
import live.bunch.unicorn.databinding.FragmentPartyRoomBinding
import live.bunch.unicorn.databinding.ViewMinimizedOverlayBinding
import live.bunch.unicorn.databinding.ViewMinimizedOverlayParticipantBinding
import live.bunch.unicorn.databinding.ViewPartyRoomCurrentGameBinding
import live.bunch.unicorn.databinding.ViewPartyRoomYoutubeCardBinding
import live.bunch.video.VideoRenderIdentifier
import live.bunch.video.VideoRenderPriority
import live.bunch.video.VideoRenderingHub
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.GameBottomCardViewModel
import live.bunch.viewmodel.party.GameCardState
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyItemParticipantViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.YouTubeBottomCardViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
import live.bunch.youtube.YouTubeVideoViewManager

import org.koin.core.component.get

class PartyRoomFragment : StandardFragment(), LocationProvidingFragment {

	/**
	 * Fixed location this fragment reports to the navigation layer.
	 */
	override val location = NavigationLocationProvider.Location.PartyRoom


	/**
	 * Built on first access by the core's view-model factory, tied to this fragment's scope.
	 */
	override val viewModel: PartyRoomViewModel by lazy { core().viewModels.partyRoomViewModel(scope) }

	/**
	 * Assigned in onCreateView; every bind helper below reads it, so they may only run once the
	 * view exists.
	 */
	private var binding: FragmentPartyRoomBinding by viewLifecycle()

	/**
	 * First access creates the set and installs a listener that re-runs updateYouTubeRendering on
	 * each rendering change; onDetach swaps that listener for a no-op.
	 */
	private val rendererSet: VideoRenderingHub.RendererSet by lazy {
		core().get<VideoRenderingHub>().rendererSet(VideoRenderPriority.PARTY_ROOM).also {
            it.onRenderingChangedListener = { updateYouTubeRendering() }
        }
	}

	// Swallows back presses while this screen is shown.
	private val backCallback = object : OnBackPressedCallback(true) {
		// Doing nothing here still counts as handled, so the dispatcher never passes the press on
		// to other callbacks or the activity.
		override fun handleOnBackPressed() = Unit
	}

	/**
	 * Vertical state of the bottom navigation bar; it starts EXPANDED and changes on destination
	 * changes, swipes and the collapsed-bar button.
	 */
	private val navigationBottomState = MutableStateFlow(NavigationBarLayout.State.EXPANDED)

	/**
	 * Column state of the navigation bar, kept apart from the bottom state so a swipe on the
	 * expanded bar can collapse the bottom alone while the columns stay as they are.
	 */
	private val navigationColumnsState = MutableStateFlow(NavigationBarLayout.State.EXPANDED)

	/**
	 * True for every destination except the expanded overlay and the instant-experiences module,
	 * as set by the destination listener.
	 */
	private val isTopMostScreen = MutableStateFlow(false)

	/**
	 * Picks the bar state from the new destination: EXPANDED only when it is the party fragment
	 * and the bottom card's first value is null; for example, the party fragment with a card
	 * showing gives COLLAPSED. runBlocking makes the listener wait for that first value, and the
	 * result goes to both local state flows.
	 */
	private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
		val hasBottomCard = runBlocking { viewModel.bottomCard.first() != null }
		val state = if (destination.id == R.id.party_fragment && !hasBottomCard) {
			NavigationBarLayout.State.EXPANDED
		} else {
			NavigationBarLayout.State.COLLAPSED
		}
		isTopMostScreen.value = !(destination.id == R.id.expanded_overlay_fragment || destination.id == R.id.module_instant_experiences)
		navigationBottomState.tryEmit(state)
		navigationColumnsState.tryEmit(state)
	}

	/**
	 * Moves the shared YouTube player view into the overlay's container, filling it, while the
	 * renderer set is rendering, and removes it from that container otherwise.
	 */
	private fun updateYouTubeRendering() {
		val manager = core().get<YouTubeVideoViewManager>()
		if (!rendererSet.isRendering) {
			manager.removeFrom(binding.minimizedOverlay.youtubeVideoContainer)
		} else {
			manager.transferTo(
				binding.minimizedOverlay.youtubeVideoContainer,
				ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)
		}
	}

	/**
	 * Registering with this fragment as lifecycle owner means the callback takes part only while
	 * the fragment is started and is dropped when it is destroyed.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			backCallback
		)
	}

	/**
	 * Hooks the navigation listener onto the host's controller and keeps totalParticipantCount
	 * collected for as long as scope runs; the collector discards every value.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The host must be MainActivity; any other activity makes this cast throw
		// ClassCastException.
		val activity = requireActivity() as MainActivity
		activity.navController.addOnDestinationChangedListener(destinationChangedListener)

		scope.launch {
			viewModel.totalParticipantCount.collect { }
		}
	}

	/**
	 * Undoes onAttach's listener registration and stops rendering callbacks from reaching
	 * updateYouTubeRendering after detach.
	 */
	override fun onDetach() {
		super.onDetach()

		val activity = requireActivity() as MainActivity
		activity.navController.removeOnDestinationChangedListener(destinationChangedListener)

		rendererSet.onRenderingChangedListener = { }
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated without a parent; the fragment framework attaches the returned root.
		binding = FragmentPartyRoomBinding.inflate(inflater)

		// Starts the columns collapsed before onViewCreated binds them to the column-state flow.
		binding.navigationBarLayout.columnsState = NavigationBarLayout.State.COLLAPSED

		return binding.root
	}

	override fun onResume() {
		super.onResume()

		// The renderer set is active only while this screen is resumed; onPause turns it off
		// again.
		rendererSet.isActive = true
		viewModel.onScreenViewed()
		// Both view-model notifications repeat on every resume, not just the first.
		viewModel.onReadyForUnity()
	}

	override fun onPause() {
		super.onPause()

		rendererSet.isActive = false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.topBar.bindViewModel(viewModel.topBar)
		binding.homeCustomizationButton bindVisible viewModel.isCustomizeHomeVisible

		binding.selectActivityButton.setOnClickListener { viewModel.onSelectActivityTapped() }
		binding.currentActivityLayout.setOnClickListener { viewModel.onNowPlayingInfoTapped() }
		binding.selectedActivityButton.setOnClickListener { viewModel.onSelectActivityTapped() }
		binding.youtubeActivityButton.setOnClickListener { viewModel.onSelectActivityTapped() }
		binding.backpackButton.setOnClickListener { viewModel.onBackpackTapped() }
		binding.homeCustomizationButton.setOnClickListener { viewModel.onCustomizeHomeTapped() }

		// Shows at most one bottom card. For each new card the lambda builds a view from the
		// card's concrete type and routes a swipe-down dismissal to that card; a card type not
		// listed here throws IllegalArgumentException.
		binding.bottomCardContainer.bindSingleAnimatedItem(viewModel.bottomCard) { container, card ->
			container.setListener(object : VerticalSwipeDismissContainer.Listener {
				override fun onViewDismissed(dismissedView: View) {
					card.onSwipeDownGestured()
				}
			})

			val inflater = LayoutInflater.from(requireContext())

			when (card) {
				is YouTubeBottomCardViewModel -> {
					val binding = ViewPartyRoomYoutubeCardBinding.inflate(inflater, container, false)
					binding.bindViewModel(card)
					binding.root
				}
				is GameBottomCardViewModel -> {
					val binding = ViewPartyRoomCurrentGameBinding.inflate(inflater, container, false)
					binding.bindViewModel(card)
					binding.root
				}
				is PartyBottomCardViewModel -> {
					val binding = BottomSheetPartyModalBinding.inflate(inflater, container, false)
					// This modal is always bound as the active-party kind here.
					binding.bindViewModel(card, PartyModalType.ACTIVE_PARTY)
					binding.root
				}
				is UserProfileBottomCardViewModel -> {
					val binding = BottomSheetUserProfileBinding.inflate(inflater, container, false)
					// Only the user-profile card also receives this fragment's scope.
					binding.bindViewModel(card, scope)
					binding.root
				}
				is BreakoutPartyBottomCardViewModel -> {
					val binding = BottomSheetBreakoutPartyModalBinding.inflate(inflater, container, false)
					binding.bindViewModel(card)
					binding.root
				}
				is BackpackBottomCardViewModel -> {
					val binding = BottomSheetBackpackBinding.inflate(inflater, container, false)
					binding.bindViewModel(card)
					binding.root
				}
				else -> {
					throw IllegalArgumentException("Unsupported bottomCard")
				}
			}
		}

		bindNavigation()

		val minimizedOverlay = binding.minimizedOverlay
		minimizedOverlay.bindMinimizedOverlayState()

		binding.rightColumn bindVisible viewModel.isRightActionColumnVisible
	}

	/**
	 * Connects the tab bar, the swipe containers, both navigation bar states and the activity,
	 * now-playing and backpack controls to view-model flows.
	 */
	private fun bindNavigation() {
		// Builds one tab item per view model, choosing the icon by item type; an item of any other
		// type throws. Badge text is the count as a string, or null when the badge or its count is
		// null.
		binding.roundedTabBar.bindChildren(viewModel.tabBarItems) { item ->
			RoundedTabBarItem(requireContext()).also {
				it.layoutParams = LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
				it.iconImageView.setImageDrawable(
					AppCompatResources.getDrawable(
						requireContext(), when (item) {
							is PartyRoomViewModel.FriendsTabBarItemViewModel ->
								live.bunch.group.video.chat.party.games.R.drawable.ic_bunch_hand_friends_stroke
							is PartyRoomViewModel.ExploreTabBarItemViewModel ->
								live.bunch.group.video.chat.party.games.R.drawable.ic_bunch_explore_spaces
							is PartyRoomViewModel.NotificationsTabBarItemViewModel ->
								live.bunch.group.video.chat.party.games.R.drawable.ic_bunch_bell_stroke
							is PartyRoomViewModel.ProfileTabBarItemViewModel -> {
								R.drawable.ic_bunch_hamburger
							}
							is PartyRoomViewModel.ShopTabBarItemViewModel -> {
								R.drawable.ic_shop
							}
							else -> throw Exception()
						}
					)
				)
				it.setOnClickListener { item.onItemTapped() }
				it bindBadgeText (item.badge.map { badge ->
					badge?.count?.toString()
				})
				// Null badges are filtered out before choosing a tint, so clearing a badge keeps
				// the last tint: unactioned items show the danger color and passive items gray.
				it bindBadgeTintColorResId (item.badge.filterNotNull().map { badge ->
					when (badge.style) {
						PartyRoomViewModel.TabBarItemViewModel.BadgeStyle.UNACTIONED_ITEMS -> R.color.danger
						PartyRoomViewModel.TabBarItemViewModel.BadgeStyle.PASSIVE_ITEMS -> R.color.gray
					}
				})
			}
		}

		// A dismiss swipe on the expanded bar collapses only the bottom state, then animates the
		// container's views back into place.
		binding.expandedNavigationBarContainer.setListener(object: VerticalSwipeDismissContainer.Listener {
			override fun onViewDismissed(dismissedView: View) {
				navigationBottomState.tryEmit(NavigationBarLayout.State.COLLAPSED)
				binding.expandedNavigationBarContainer.resetAllViewsWithAnimation()
			}
		})
		// A dismiss swipe on the collapsed bar, or a tap on its button below, expands both the
		// bottom and the column states.
		binding.collapsedNavigationBarContainer.setListener(object: VerticalSwipeDismissContainer.Listener {
			override fun onViewDismissed(dismissedView: View) {
				navigationBottomState.tryEmit(NavigationBarLayout.State.EXPANDED)
				navigationColumnsState.tryEmit(NavigationBarLayout.State.EXPANDED)
				binding.collapsedNavigationBarContainer.resetAllViewsWithAnimation()
			}
		})
		binding.collapsedNavigationBarButton.setOnClickListener {
			navigationBottomState.tryEmit(NavigationBarLayout.State.EXPANDED)
			navigationColumnsState.tryEmit(NavigationBarLayout.State.EXPANDED)
		}

		// Visible media controls force COLLAPSED columns. Otherwise the columns follow whichever
		// source emitted last, the local flow or the bottom card's presence: a card appearing
		// gives COLLAPSED, and tapping the collapsed-bar button afterwards gives EXPANDED even
		// while the card stays.
		binding.navigationBarLayout bindColumnsState combine(
			viewModel.areMediaControlsVisible,
			merge(
				navigationColumnsState,
				viewModel.bottomCard.map { bottomCard ->
					if (bottomCard != null) {
						NavigationBarLayout.State.COLLAPSED
					} else {
						NavigationBarLayout.State.EXPANDED
					}
				}
			)
		) { mediaControlsVisible, columnsState ->
			if (mediaControlsVisible) NavigationBarLayout.State.COLLAPSED else columnsState
		}

		// Same last-emission-wins merge as the columns, but media controls do not override the
		// bottom state.
		binding.navigationBarLayout bindBottomState merge(
			navigationBottomState,
			viewModel.bottomCard.map { bottomCard ->
				if (bottomCard != null) {
					NavigationBarLayout.State.COLLAPSED
				} else {
					NavigationBarLayout.State.EXPANDED
				}
			}
		)

		binding.navigationBarLayout bindVisible viewModel.isNavigationBarLayoutVisible

		binding.selectActivityButtonContainer bindVisible viewModel.showSelectActivityButton

		binding.selectActivityBadge bindVisible viewModel.showSelectActivityBadge

		// This button and the YouTube button container exclude each other: both need
		// showSelectedActivityInfo, then the activity type picks YouTube or not.
		binding.selectedActivityButton bindVisible combine(
			viewModel.showSelectedActivityInfo,
			viewModel.currentActivityType
		) { show, type ->
			show && type != ActivityType.YOUTUBE
		}
		binding.youtubeActivityButtonContainer bindVisible combine(
			viewModel.showSelectedActivityInfo,
			viewModel.currentActivityType
		) { show, type ->
			show && type == ActivityType.YOUTUBE
		}
		// Activity types other than game, YouTube and photobooth leave the label empty.
		binding.nowPlayingTextView bindText viewModel.currentActivityType.map {
			when (it) {
				ActivityType.GAME -> getString(R.string.now_playing_game)
				ActivityType.YOUTUBE -> getString(R.string.now_playing_youtube)
				ActivityType.PHOTOBOOTH -> getString(R.string.now_playing_photobooth)
				else -> ""
			}
		}

		binding.selectedActivityButton.bindImageUrl(viewModel.currentActivityIcon)
		binding.currentActivityTextView bindText viewModel.currentActivityName

		binding.currentActivityLayout bindVisible viewModel.showNowPlayingInfo

		// Shown only while no equipment is selected; once equipment is picked, the selected
		// container below takes its place, and tapping that removes it.
		binding.backpackButton bindVisible combine(
			viewModel.showBackpackButton,
			viewModel.selectedEquipment
		) { show, equipment ->
			show && equipment == null
		}

		binding.selectedBackpackContainer bindVisible (viewModel.selectedEquipment.map { it != null })
		binding.selectedBackpackContainer.setOnClickListener { viewModel.onRemoveEquipmentTapped() }

		// Nulls are filtered out, so the icon keeps the last equipment type while the container is
		// hidden.
		binding.selectedBackpackIcon.bindEquipmentType(viewModel.selectedEquipment.filterNotNull().map { it.type })
	}

	/**
	 * Binds the breakout-party card: picture row, presence badge and text, up to four participant
	 * names, and join, knock or already-together buttons picked by action type.
	 */
	private fun BottomSheetBreakoutPartyModalBinding.bindViewModel(viewModel: BreakoutPartyBottomCardViewModel) {
		// Clips the card's content to its background outline.
		root.clipToOutline = true

		profilePicturesContainer.bindProfilePictures(layoutInflater, profilePictures(viewModel.participants))

		// Online, in a party, in an integrated game and watching YouTube all show the online
		// state.
		presenceView bindState viewModel.presence.map {
			when (it) {
				Presence.ONLINE,
				Presence.IN_A_PARTY,
				Presence.IN_INTEGRATED_GAME,
				Presence.WATCHING_YOUTUBE -> PresenceView.State.ONLINE
				Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
				Presence.OFFLINE -> PresenceView.State.OFFLINE
			}
		}
		// An integrated game shows the game's name; any other presence shows the locked-party or
		// in-a-party string, chosen by the room lock.
		presenceView bindText combine(
			viewModel.presence,
			viewModel.isRoomLocked,
			viewModel.gameName
		) { presence, isRoomLocked, gameName ->
			when (presence) {
				Presence.IN_INTEGRATED_GAME -> gameName
				else -> getString(if (isRoomLocked) R.string.presence_locked_party else R.string.presence_in_a_party)
			}
		}
		presenceView bindLocked viewModel.isRoomLocked
		presenceView.gameIconImageView.bindImageUrl(viewModel.gameIconUrl)

		// Each list emission goes through toParticipantOrAdditionalList, then becomes one text
		// view per entry.
		participantsContainer.bindChildren(viewModel.participants.map { it.toParticipantOrAdditionalList() }) { participantOrAdditional ->
			textViewFor(requireContext(), participantOrAdditional)
		}

		joinButton bindVisible viewModel.actionType.map { it == JoinActionType.JOIN }
		joinButton.setOnClickListener { viewModel.onJoinTapped() }
		knockButton bindVisible viewModel.actionType.map { it == JoinActionType.KNOCK }
		knockButton.setOnClickListener { viewModel.onKnockTapped() }
		inPartyTogetherButton bindVisible viewModel.actionType.map { it == JoinActionType.IN_SAME_PARTY }

		// The three action buttons share one loading flow and one enabled flow, whichever of them
		// is visible.
		for (button in listOf(joinButton, knockButton, inPartyTogetherButton)) {
			button bindLoading viewModel.isActionButtonLoading
			button bindEnabled viewModel.isActionButtonEnabled
		}

		root.setOnClickListener { viewModel.onPartyTapped() }
	}

	/**
	 * Game card: the launch button shows for launch-game and watch-together, with text that
	 * switches between them; download and open-in-store buttons each show for their own state, and
	 * the store button's text names the install store.
	 */
	private fun ViewPartyRoomCurrentGameBinding.bindViewModel(viewModel: GameBottomCardViewModel) {
		closeButton.setOnClickListener { viewModel.onCloseTapped() }
		launchGameButton.setOnClickListener { viewModel.onLaunchGameTapped() }
		launchGameButton bindVisible viewModel.state.map {
			it == GameCardState.LAUNCH_GAME || it == GameCardState.WATCH_TOGETHER
		}
		launchGameButton bindText viewModel.state.map {
			when (it) {
				GameCardState.WATCH_TOGETHER -> getString(R.string.watch_together)
				else -> getString(R.string.launch_game)
			}
		}
		downloadGameButton.setOnClickListener { viewModel.onDownloadTapped() }
		downloadGameButton bindVisible viewModel.state.map { it == GameCardState.DOWNLOAD_GAME }
		openInStoreButton.setOnClickListener { viewModel.onOpenInStoreTapped() }
		openInStoreButton bindVisible viewModel.state.map { it == GameCardState.OPEN_IN_STORE }
		openInStoreButton bindText viewModel.installStore.map {
			when (it) {
				InstallStore.SAMSUNG_STORE -> getString(R.string.open_in_galaxy_store)
				InstallStore.PLAY_STORE -> getString(R.string.open_in_play_store)
				InstallStore.APP_STORE -> getString(R.string.open_in_app_store)
			}
		}
		gameTitleTextView bindText viewModel.title
		gameSubtitleTextView bindText viewModel.subtitle
		// The subtitle is hidden when it is null or empty.
		gameSubtitleTextView bindVisible viewModel.subtitle.map { !it.isNullOrEmpty() }
		gameIcon.bindImageUrl(viewModel.iconUrl) { transition(DrawableTransitionOptions.withCrossFade()) }
	}

	/**
	 * YouTube card: the details line formats the channel title and view count through one string
	 * resource, and the terms text carries two tappable phrases, each routed to its own handler.
	 */
	private fun ViewPartyRoomYoutubeCardBinding.bindViewModel(viewModel: YouTubeBottomCardViewModel) {
		titleTextView bindText viewModel.title
		thumbnailImageView.bindImageUrl(viewModel.thumbnailUrl)
		detailsTextView bindText combine(
			viewModel.channelTitle,
			viewModel.viewCount
		) { channelTitle, viewCount ->
			root.context.getString(R.string.youtube_video_details, channelTitle, viewCount)
		}
		changeVideoButton.setOnClickListener { viewModel.onChangeVideoTapped() }
		stopWatchingButton.setOnClickListener { viewModel.onStopWatchingTapped() }
		termsAndConditionsTextView.bindLinks(
			Pair(getString(R.string.youtube_terms_and_privacy_clickable_terms)) { viewModel.onTermsOfServiceTapped() },
			Pair(getString(R.string.youtube_terms_and_privacy_clickable_privacy)) { viewModel.onPrivacyPolicyTapped() }
		)
	}

	/**
	 * Builds a styled TextView for one entry. An Additional entry reads "+N", for example "+3". A
	 * participant with an empty name shows the unknown-user string; the current user gets the
	 * "you" format, which wins over guest, and guests get the guest format and middle ellipsizing,
	 * while everyone else is cut at the end.
	 */
	private fun textViewFor(context: Context, participantOrAdditional: ParticipantOrAdditional): TextView {
		val view = TextView(context, null, 0, R.style.Theme_Bunch_PartyItemLayout_Participant)
		when (participantOrAdditional) {
			is ParticipantOrAdditional.Additional -> {
				view.text = "+${participantOrAdditional.count}"
			}
			is ParticipantOrAdditional.Participant -> {
				val participant: PartyItemParticipantViewModel = participantOrAdditional.participant
				view bindText combine(
					participant.displayName.map { it.ifEmpty { context.getString(R.string.unknown_user) } },
					participant.isCurrentUser,
					participant.isGuest
				) { displayName, isCurrentUser, isGuest ->
					when {
						isCurrentUser -> context.getString(R.string.party_participant_you, displayName)
						isGuest -> context.getString(R.string.party_participant_guest, displayName)
						else -> displayName
					}
				}
				view bindEllipsize participant.isGuest.map {
					if (it) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END
				}
			}
		}
		return view
	}

	/**
	 * Each new participant list replaces the last inner subscription. combine over zero flows
	 * never emits, so an empty list is given an explicit empty emission; otherwise every picture's
	 * latest value is gathered in list order.
	 */
	private fun profilePictures(
		participants: Flow<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>>
	): Flow<List<DiffableProfilePicture>> = participants.flatMapLatest { list ->
		if (list.isEmpty()) {
			flowOf(emptyList())
		} else {
			combine(list.map { it.profilePicture }) { it.toList() }
		}
	}

	// Shows up to four participants; with more, the fourth slot becomes a "+N" entry.
	private fun List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>.toParticipantOrAdditionalList(): List<ParticipantOrAdditional> {
		// Worked cases: 4 participants give 4 entries; 6 give 3 participants plus Additional(3); 0
		// give an empty list.
		val visibleCount = if (size <= 4) size else 3
		val list = ArrayList<ParticipantOrAdditional>(size.coerceAtMost(4))
		for (participant in subList(0, visibleCount)) {
			list.add(ParticipantOrAdditional.Participant(participant))
		}
		if (visibleCount < size) {
			list.add(ParticipantOrAdditional.Additional(size - visibleCount))
		}
		return list
	}

	/**
	 * Binds the minimized overlay. The root starts GONE until the visibility flow says otherwise.
	 * With the YouTube video visible, participants form a horizontal row with wrapped width and
	 * full height and the expand icon is flipped horizontally; without it they stack vertically at
	 * full width.
	 */
	private fun ViewMinimizedOverlayBinding.bindMinimizedOverlayState() {
		root.visibility = View.GONE

		youtubeVideoContainer bindVisible viewModel.minimizedOverlay.isYouTubeVideoVisible
		// Shows the root for true and hides it with GONE for false.
		bindProperty(root, "visible", viewModel.minimizedOverlay.isVisible) { isVisible ->
			visibility = if (isVisible) View.VISIBLE else View.GONE
		}
		minimizedOverlayParticipants bindVisible viewModel.minimizedOverlay.visibleParticipants.map {
			it.isNotEmpty()
		}
		minimizedOverlayParticipants bindOrientation viewModel.minimizedOverlay.isYouTubeVideoVisible.map {
			if (it) {
				LinearLayout.HORIZONTAL
			} else {
				LinearLayout.VERTICAL
			}
		}
		bindProperty(expandIconImageView, "scale", viewModel.minimizedOverlay.isYouTubeVideoVisible.map {
			if (it) {
				Pair(-1f, 1f)
			} else {
				Pair(1f, 1f)
			}
		}) { (x, y) -> scaleX = x; scaleY = y }
		root.setOnClickListener {
			viewModel.minimizedOverlay.onMinimizedOverlayTapped()
		}
		bindProperty(minimizedOverlayParticipants, "layoutParams", viewModel.minimizedOverlay.isYouTubeVideoVisible) { isYouTubeVideoVisible ->
			layoutParams = layoutParams.apply {
				width = if (isYouTubeVideoVisible) {
					ViewGroup.LayoutParams.WRAP_CONTENT
				} else {
					ViewGroup.LayoutParams.MATCH_PARENT
				}
				height = if (isYouTubeVideoVisible) {
					ViewGroup.LayoutParams.MATCH_PARENT
				} else {
					ViewGroup.LayoutParams.WRAP_CONTENT
				}
			}
		}
		// The root's size follows the same YouTube rule as the participant row above it.
		bindProperty(root, "layoutParams", viewModel.minimizedOverlay.isYouTubeVideoVisible) { isYouTubeVideoVisible ->
			layoutParams = layoutParams.apply {
				width = if (isYouTubeVideoVisible) {
					ViewGroup.LayoutParams.WRAP_CONTENT
				} else {
					ViewGroup.LayoutParams.MATCH_PARENT
				}
				height = if (isYouTubeVideoVisible) {
					ViewGroup.LayoutParams.MATCH_PARENT
				} else {
					ViewGroup.LayoutParams.WRAP_CONTENT
				}
			}
		}

		// One tile per visible participant: its size follows the YouTube layout rule, and picture,
		// spinner, speaking outline, video and blur views each follow that participant's flows.
		minimizedOverlayParticipants.bindChildren(viewModel.minimizedOverlay.visibleParticipants) {
			ViewMinimizedOverlayParticipantBinding.inflate(
				layoutInflater,
				binding.minimizedOverlay.minimizedOverlayParticipants,
				false
			).also { binding ->
				bindProperty(binding.root, "layoutParams", viewModel.minimizedOverlay.isYouTubeVideoVisible) { isYouTubeVideoVisible ->
					layoutParams = LinearLayout.LayoutParams(
						if (isYouTubeVideoVisible) {
							ViewGroup.LayoutParams.WRAP_CONTENT
						} else {
							ViewGroup.LayoutParams.MATCH_PARENT
						},
						if (isYouTubeVideoVisible) {
							ViewGroup.LayoutParams.MATCH_PARENT
						} else {
							ViewGroup.LayoutParams.WRAP_CONTENT
						}
					)
				}

				binding.profilePictureImageView.bindProfilePicture(it.profilePicture) { transition(DrawableTransitionOptions.withCrossFade()) }
				binding.profilePictureImageView bindVisible it.isProfilePictureVisible

				binding.loadingSpinner bindVisible it.isLoadingVideo
				binding.isSpeakingOutline bindVisible it.isSpeaking
				// Hidden before the binding takes over, so no empty container shows before the
				// flow's first value.
				binding.videoContainer.visibility = View.GONE
				binding.videoContainer bindVisible it.isVideoRenderVisible
				binding.videoObscuringView bindVisible it.isVideoBlurringVisible
				binding.videoObscuringView bindBlurStatus it.videoBlurStatus

				// The local user gets the self identifier, and a remote participant gets one built
				// from its own identifier; any other participant type throws.
				val identifier = when (it) {
					is PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel -> VideoRenderIdentifier.self()
					is PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel -> VideoRenderIdentifier.identify(
						false,
						it.identifier
					)
					else -> throw IllegalArgumentException()
				}
				// Each tile asks the renderer set for a texture view, which starts transparent and
				// non-opaque, fades in over 300 ms and is marked opaque only once the fade ends.
				rendererSet.textureView(identifier, requireContext()).also { textureView ->
					textureView.isOpaque = false
					textureView.alpha = 0f

					// Release the renderer once the view leaves the window after having been attached.
					textureView.doOnAttach { attachedView ->
						attachedView.doOnDetach { detachedView ->
							rendererSet.onRendererRemoved(detachedView)
						}
					}

					binding.videoContainer.addView(textureView, FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					))
					textureView.animate().alpha(1f)
						.setDuration(300)
						.withEndAction { textureView.isOpaque = true }
						.start()
				}
			}.root
		}
	}

	/**
	 * Entries for the participant names row: a shown participant or a count of hidden ones.
	 */
	private sealed class ParticipantOrAdditional {
		data class Additional(val count: Int) : ParticipantOrAdditional()

		data class Participant(val participant: BreakoutPartyBottomCardViewModel.ParticipantViewModel) : ParticipantOrAdditional()
	}

}
