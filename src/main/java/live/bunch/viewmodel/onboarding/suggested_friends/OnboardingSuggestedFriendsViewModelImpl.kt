/*
 * Runs the onboarding suggested-friends screen. It holds a search term, shares it with the single
 * suggested-friends section, and reports that section's match count. On continue, it sends
 * invitations and friend requests for the selected entries through an executor whose loading state
 * backs isContinueLoading. After that work finishes, it records a completion metric and navigates
 * to the add-friends step.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import amplitude.ampli.OnboardingAddFriendsStepCompleted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.metrics.MetricsTracker
import live.bunch.model.FriendRequestContext
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class OnboardingSuggestedFriendsViewModelImpl(
    override val scope: Scope
) : OnboardingSuggestedFriendsViewModel, KoinScopeComponent {

    private val friendsRepository: FriendsRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val onboardingAddFriendsNavigator: OnboardingAddFriendsViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val metricsTracker: MetricsTracker by inject()

    /**
     * The executor wraps the continue work, so its loading flag turns on while the invitations and
     * requests are being sent.
     */
    private val inviteSuggestedFriendsExecutor = asyncExecutorProvider.newExecutor(
        OnboardingSuggestedFriendsViewModelImpl::class.simpleName.toString(),
        swallowAllErrors()
    )

    /**
     * The section gets this same flow, so each edit here changes what the section matches.
     */
    override val searchTerm = MutableStateFlow("")

    private val suggestedFriendsSection = SuggestedFriendsSectionViewModelImpl(scope, searchTerm)

    override val sections = flowOf(listOf(suggestedFriendsSection))

    override val numOfMatchedFriends: Flow<Int> = suggestedFriendsSection.numOfMatchedFriends

    override val isContinueLoading: Flow<Boolean> =
        inviteSuggestedFriendsExecutor.isLoading

    override fun onSearchTermChanged(searchTerm: String) {
        this.searchTerm.value = searchTerm
    }

    override fun onContinueTapped() {
        coroutineScope.launch {
            // join() holds back navigation until the sending job ends.
            inviteSuggestedFriendsExecutor.executeAsync { addSelectedSuggestions() }.join()
            proceedToNextScreen()
        }
    }

    private suspend fun addSelectedSuggestions() {
        val selectedFriendProspectSuggestions =
            suggestedFriendsSection.friendProspectSelections.value
        // With no selected prospects, the batch invite call is skipped entirely.
        if (selectedFriendProspectSuggestions.isNotEmpty()) {
            // If requireSuccess throws here, the per-suggestion friend requests below are never
            // sent.
            friendsRepository.inviteFriendProspects(selectedFriendProspectSuggestions.map { it.friendProspectId }).requireSuccess()
        }
        val selectedSuggestions = suggestedFriendsSection.suggestedFriendSelections.value
        // Requests go out one at a time in selection order, and their results are not checked.
        selectedSuggestions.forEach {
            friendsRepository.sendFriendRequest(it, FriendRequestContext.CONTACT_INVITATION)
        }
    }

    private fun proceedToNextScreen() {
        coroutineScope.launch {
            trackSuggestedFriendStepCompleted()
            onboardingAddFriendsNavigator.navigateToOnboardingAddFriends()
        }
    }

    /**
     * The event count adds both selection sets as they stand now; 2 prospects plus 3 suggestions
     * gives 5.
     */
    private fun trackSuggestedFriendStepCompleted() {
        metricsTracker.track(
            event = OnboardingAddFriendsStepCompleted(
                suggestedFriendsSection.friendProspectSelections.value.size +
                        suggestedFriendsSection.suggestedFriendSelections.value.size
            )
        )
    }
}
