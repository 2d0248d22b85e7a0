/*
 * Backs one row of the friends list for a single friend account. It exposes presence, status text,
 * profile data and an action button whose kind, loading and enabled state come from flows.
 * Dependencies are resolved from the Koin scope passed in. Derived flows are built lazily and
 * shared in an injected coroutine scope with a replay of one, so late collectors get the latest
 * value. Taps go to navigation, to the wave helper, or to the knock and join executors, whose
 * loading states feed back into the button state.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.friend.FriendDetails
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.repository.party.PartyRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.presence.AccountPresenceViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileUserFlow
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendItemViewModelImpl(
  private val friendDetails: FriendDetails,
  override val scope: Scope,
) : FriendsAndChatListViewModel.FriendItemViewModel, KoinScopeComponent {
  private val partyRepository by inject<PartyRepository>()
  private val abTestingRepository by inject<AbTestingRepository>()

  /**
   * The friend's raw account id is the key, so list diffing treats rows for the same account as
   * the same item.
   */
  override val diffableKey = DiffableKey(friendDetails.friendAccountId.rawValue)

  private val userProfileNavigator by inject<UserProfileViewModel.Navigator>()
  private val profileViewModelHelper by inject<ProfileViewModelHelper>()
  private val joinActionTypeHelper by inject<JoinActionTypeHelper>()
  private val userPresenceHelper by inject<UserPresenceHelper>()
  private val waveViewModelHelper by inject<WaveViewModelHelper>()
  private val spaceInstanceJoiner by inject<SpaceInstanceJoiner>()
  private val viewStatusProfileUserFlow by inject<ViewStatusProfileUserFlow>()
  private val hapticFeedbackProducer by inject<HapticFeedbackProducer>()

  private val asyncExecutorProvider by inject<AsyncExecutorProvider>()

  private val coroutineScope by inject<CoroutineScope>()

  /**
   * One upstream presence subscription is shared with partyDetails. WhileSubscribed stops it when
   * nobody collects, and the replayed value serves the next collector.
   */
  private val userPresence by lazy {
    userPresenceHelper
      .presence(accountId = friendDetails.friendAccountId)
      .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
  }

  /**
   * Emits null when presence is null or has no party.
   */
  private val partyDetails by lazy { userPresence.map { presenceDetails: UserPresenceHelper.Presence? -> presenceDetails?.partyDetails } }

  private val profileHelper by lazy { profileViewModelHelper.forAccountId(friendDetails.friendAccountId) }

  /**
   * Both executors are created in the constructor rather than lazily, and their isLoading flows
   * drive isActionButtonLoading. Knock failures use the default handler, while join failures use a
   * handler from spaceInstanceJoiner built for this friend's account.
   */
  private val knockExecutor = asyncExecutorProvider
    .newExecutor(
      label = "Knock",
      fallbackToDefaultErrorHandler(),
    )

  private val joinExecutor = asyncExecutorProvider
    .newExecutor(
      label = "Join",
      errorHandler = spaceInstanceJoiner.joinErrorHandler(null, friendDetails.friendAccountId),
    )

  override val presenceViewModel by lazy { AccountPresenceViewModelImpl(scope, accountId = friendDetails.friendAccountId) }

  /**
   * Referencing statusText, which is declared below, works because both values are lazy and
   * resolve on first access. For example, a message of "  " gives false even when status updates
   * are enabled.
   */
  override val isStatusTextVisible by lazy {
    combine(statusText, abTestingRepository.isStatusUpdatesEnabled()) { text, enabled ->
      enabled && !text.isNullOrBlank()
    }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
  }

  /**
   * The message is fixed when the row is created. This is a single-value flow that never updates.
   */
  override val statusText by lazy { flowOf(friendDetails.statusUpdate?.message) }

  override val actionType by lazy {
    joinActionTypeHelper.actionType(accountId = friendDetails.friendAccountId)
      .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
  }


  // Loading while any of the wave, knock or join actions is in progress.
  override val isActionButtonLoading by lazy {
    // combine over a list emits only after every source has emitted at least once, and it reports
    // loading if any source is true.
    combine(
      listOf(
        waveViewModelHelper.isLoading(accountId = friendDetails.friendAccountId),
        knockExecutor.isLoading,
        joinExecutor.isLoading,
      ),
    ) { loadingStates -> loadingStates.any { it } }
      .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
  }

  /**
   * While loading, the button is always disabled. Otherwise only IN_SAME_PARTY and PENDING_KNOCK
   * disable it. For example, KNOCK while the join executor is loading gives false.
   */
  override val isActionButtonEnabled by lazy {
    combine(
      actionType,
      isActionButtonLoading,
    ) { actionType, isLoading ->
      if (isLoading) {
        false
      } else {
        when (actionType) {
          JoinActionType.JOIN -> true
          JoinActionType.IN_SAME_PARTY -> false
          JoinActionType.WAVE -> true
          JoinActionType.KNOCK -> true
          JoinActionType.PENDING_KNOCK -> false
        }
      }
    }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
  }

  override val profilePicture get() = profileHelper.profilePicture

  override val displayName get() = profileHelper.displayName

  override fun onProfileTapped() {
    userProfileNavigator.navigateToProfile(friendDetails.friendAccountId)
  }

  override fun onItemTapped() {
    viewStatusProfileUserFlow.viewStatusProfile(friendDetails.friendAccountId, true)
  }

  override fun onWaveTapped() {
    waveViewModelHelper.onWaveTapped(accountId = friendDetails.friendAccountId)
  }

  override fun onKnockTapped() {
    // The haptic fires on every tap, before the knock runs and even when no knock is sent.
    hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
    knockExecutor.executeAsync {
      // first() suspends until presence has emitted once. If the friend has no party, the knock
      // ends quietly without a request.
      val roomId = partyDetails.first()?.id ?: return@executeAsync
      partyRepository
        .partyKnock(roomId)
        .requireSuccess()
    }
  }

  override fun onJoinTapped() {
    // The entry is tagged as coming from the join button, and errors reach the join-specific
    // handler.
    joinExecutor.executeAsync {
      spaceInstanceJoiner.joinByAccountId(
        friendDetails.friendAccountId,
        SpacesSpaceEntered.EnteredVia.JOIN_BUTTON,
      ).requireSuccess()
    }
  }
}
