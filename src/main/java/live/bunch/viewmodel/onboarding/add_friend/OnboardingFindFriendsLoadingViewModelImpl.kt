/*
 * Drives an onboarding loading screen whose progress climbs from 0 to 100 in steps of 10 every 200
 * ms. Progress is held at 90 until a ten-second timeout fires or the contact matching coordinator
 * has a non-null result, and then it jumps to 100. Construction starts a collector that waits for
 * 100, pauses 300 ms and picks the next screen from the match result.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingFindFriendsLoadingViewModelImpl constructor(

    override val scope: Scope

) : OnboardingFindFriendsLoadingViewModel, KoinScopeComponent {

    private val suggestedFriendsNavigator: OnboardingSuggestedFriendsViewModel.Navigator by inject()

    private val onboardingAddFriendsNavigator: OnboardingAddFriendsViewModel.Navigator by inject()

    private val contactMatchingCoordinator: ContactMatchingCoordinator by inject()

    private val coroutineScope: CoroutineScope by inject()

    /**
     * Emits false at once so that combine has a value to start with, then emits true after 10000
     * ms.
     */
    private val timeout: Flow<Boolean> by lazy {

        flow {

            emit(false)

            delay(10000)

            emit(true)

        }

    }

    /**
     * Emits the eleven values 0, 10, …, 100 with a 200 ms gap after each one, so the run lasts
     * about two seconds.
     */
    private val linearProgression: Flow<Int> by lazy {

        flow<Int> {
            (0..100 step 10).forEach {

                emit(it)

                delay(200)

            }

        }

    }

    // Progress is held at 90 until either the timeout fires or the friend matching has produced a result.
    override val loadingProgress: Flow<Int> =

        combine(linearProgression, timeout, contactMatchingCoordinator.matchedFriendsRequest) { progress, timeout, matchedFriends ->

            if (!timeout && matchedFriends == null) progress.coerceAtMost(90) else 100

        }.distinctUntilChanged()

    override val loadingMax = 100

    init {

        coroutineScope.launch {

            // Because distinctUntilChanged drops repeated 100s, later changes to the match result
            // do not trigger navigation again while progress stays at 100.
            loadingProgress.filter { it == 100 }.collect {

                // Reads the match result again to choose the destination, so reaching 100 through
                // the timeout with a null result leads to add-friends.
                val matchedFriends = contactMatchingCoordinator.matchedFriendsRequest.first()

                if (matchedFriends == null) {

                    delay(300)

                    onboardingAddFriendsNavigator.navigateToOnboardingAddFriends()

                } else {

                    delay(300)

                    suggestedFriendsNavigator.navigateToOnboardingSuggestedFriends()

                }

            }

        }

    }

    companion object
}
