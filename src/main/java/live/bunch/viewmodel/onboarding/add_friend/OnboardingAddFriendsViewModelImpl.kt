/*
 * Runs the onboarding step where the user picks contacts to invite, with two flows chosen by the
 * Onboarding 1.5 Phase 2 A/B flag. The sections, the selection count and the continue-button state
 * are flows built from the flag and from the add-friends section's contact selections. Continue
 * and skip taps launch coroutines on the injected scope. These may open the confirm-skip screen
 * and may send invites through one executor. They then log a completion event and move on to the
 * onboarding final destination.
 */
package live.bunch.viewmodel.onboarding.add_friend

import amplitude.ampli.OnboardingContactsInviteStepCompleted
import amplitude.ampli.OnboardingContactsStepCompleted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isOnboarding_1_5_Phase_2_Enabled
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.contacts_matching.AddContactsListHelper
import live.bunch.viewmodel.lists.collapseSections
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class OnboardingAddFriendsViewModelImpl(override val scope: Scope) : OnboardingAddFriendsViewModel, KoinScopeComponent {
    private val friendsRepository by inject<FriendsRepository>()
    private val onboardingRepository by inject<OnboardingRepository>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    private val skipAddFriendsNavigator by inject<OnboardingConfirmSkipAddFriendsViewModel.Navigator>()
    private val destinationResolver by inject<DestinationResolver>()
    private val addContactsListHelper by inject<AddContactsListHelper>()
    private val abTestingRepository by inject<AbTestingRepository>()
    private val coroutineScope by inject<CoroutineScope>()
    private val metricsTracker by inject<MetricsTracker>()

    /**
     * Every invite goes through this executor, whose isLoading flow becomes isAddFriendLoading; it
     * is built with swallowAllErrors().
     */
    private val inviteFriendProspectsExecutor = asyncExecutorProvider.newExecutor(OnboardingAddFriendsViewModelImpl::class.simpleName.toString(), swallowAllErrors())

    override val searchTerm = MutableStateFlow("")
    private val addFriendsSection = AddFriendsSectionViewModelImpl(scope)
    /**
     * Gets the same searchTerm flow that onSearchTermChanged writes, so typing also reaches this
     * section.
     */
    private val shareProfileSection = ShareProfileSectionViewModelImpl(searchTerm, scope)
    /**
     * flatMapLatest drops the previous collapsed list whenever the flag emits again. With the flag
     * on, only the add-friends section is shown; with it off, share-profile comes first and
     * add-friends follows.
     */
    override val sections = abTestingRepository.isOnboarding_1_5_Phase_2_Enabled().flatMapLatest { isOb15P2Enabled ->
        if (isOb15P2Enabled) {
            listOf(addFriendsSection).collapseSections()
        } else {
            listOf(shareProfileSection, addFriendsSection).collapseSections()
        }
    }
    override val numFriendsSelected = addFriendsSection.contactSelections.map { it.size }
    /**
     * Set to true only by the first continue tap in the flagged flow and never reset here.
     */
    private var hasTappedContinue = MutableStateFlow(false)
    /**
     * Hidden only once continue has been tapped and at least one friend is selected. For example,
     * two selected after a tap hides it, but clearing all selections shows it again.
     */
    private val isContinueVisible = combine(numFriendsSelected, hasTappedContinue) { numFriends, hasTappedContinue ->
        numFriends == 0 || !hasTappedContinue
    }
    private val isAddFriendLoading = inviteFriendProspectsExecutor.isLoading

    override fun isContinueVisible() = isContinueVisible
    /**
     * With the flag on, the button is always enabled; with it off, it needs at least one selected
     * contact.
     */
    override fun isContinueEnabled() = combine(abTestingRepository.isOnboarding_1_5_Phase_2_Enabled(), numFriendsSelected) { isOb15P2Enabled, numFriends ->
        isOb15P2Enabled || numFriends > 0
    }
    override fun isAddFriendLoading() = isAddFriendLoading

    /**
     * Updates both the local flow and the helper, so every consumer of the term sees the same
     * value.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        this.searchTerm.value = searchTerm
        addContactsListHelper.onSearchTermChanged(searchTerm)
    }

    override fun onAddFriendTapped() {
        coroutineScope.launch {
            // With the flag off, continue proceeds as completed without sending any invites from
            // this method.
            if (!abTestingRepository.isOnboarding_1_5_Phase_2_Enabled().first()) {
                proceedToNextScreen(skipped = false)
                return@launch
            }

            // The first tap only preselects friends; later taps send the invites
            if (!hasTappedContinue.value) {
                hasTappedContinue.value = true
                addFriendsSection.selectMinimumNumOfFriends()
                return@launch
            }

            // With three or more selected, the invites are sent and awaited before moving on.
            // Three selections send the invites, while two fall through to the confirm-skip screen
            // below.
            if (addFriendsSection.contactSelections.value.size >= 3) {
                inviteFriendProspectsExecutor.executeAsync { addSelectedContacts() }.join()
                proceedToNextScreen(skipped = false)
                return@launch
            }

            // With fewer than three selected, the user must confirm. Only an exact true proceeds:
            // the chosen contacts are still invited, but the step is logged as skipped.
            val result = skipAddFriendsNavigator.navigateToOnboardingConfirmSkipAddFriends()
            if (result.value == true) {
                inviteFriendProspectsExecutor.executeAsync { addSelectedContacts() }.join()
                proceedToNextScreen(skipped = true)
            }
        }
    }

    override fun onSkipTapped() {
        coroutineScope.launch {
            val result = skipAddFriendsNavigator.navigateToOnboardingConfirmSkipAddFriends()
            if (result.value == true) {
                proceedToNextScreen(skipped = true)
            }
        }
    }

    /**
     * Reads the selection when the executor runs it. An empty set makes no request, and
     * requireSuccess raises a failed result inside the executor.
     */
    private suspend fun addSelectedContacts() {
        val currentContactSelections = addFriendsSection.contactSelections.value
        if (currentContactSelections.isNotEmpty()) {
            val result = friendsRepository.inviteContacts(currentContactSelections)
            result.requireSuccess()
        }
    }

    /**
     * Runs in its own coroutine, so callers return at once. The flag is read again here to pick
     * which event to log.
     */
    private fun proceedToNextScreen(skipped: Boolean) {
        coroutineScope.launch {
            if (abTestingRepository.isOnboarding_1_5_Phase_2_Enabled().first()) {
                trackContactsStepCompleted(skipped)
            } else {
                trackContactsInviteStepCompleted(skipped)
            }
            destinationResolver.proceedToFinalDestination(onboardingRepository.finalDestination.first())
        }
    }

    private fun trackContactsInviteStepCompleted(skipped: Boolean) {
        val userAction = if (skipped) {
            OnboardingContactsInviteStepCompleted.UserAction.SKIPPED
        } else {
            OnboardingContactsInviteStepCompleted.UserAction.COMPLETED
        }
        // Reports the actual selection size even when the step was skipped.
        val numContacts = addFriendsSection.contactSelections.value.size
        metricsTracker.track(OnboardingContactsInviteStepCompleted(userAction, numContacts))
    }

    private fun trackContactsStepCompleted(skipped: Boolean) {
        val userAction = if (skipped) {
            OnboardingContactsStepCompleted.UserAction.SKIPPED
        } else {
            OnboardingContactsStepCompleted.UserAction.COMPLETED
        }
        // A skip always reports zero invites, even on the confirm path that has just sent invites
        // for the selected contacts.
        val numContactsSelected = if (skipped) 0 else addFriendsSection.contactSelections.value.size
        metricsTracker.track(
            OnboardingContactsStepCompleted(
                userAction = userAction,
                numInvitationsSent = numContactsSelected,
            )
        )
    }

    companion object
}
