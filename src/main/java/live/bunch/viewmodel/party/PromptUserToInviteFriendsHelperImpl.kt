/*
 * Shows a one-time in-app prompt to invite friends, a minute after the party screen is first
 * viewed. The first call launches a coroutine that waits, then picks an experiment and
 * notification based on whether the user has any friends. It then checks that the app is active
 * and that the user is the only participant in the party of their home space. Only if those checks
 * pass does it record experiment exposure and send the notification for the "treatment" variant.
 */
package live.bunch.viewmodel.party

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PromptUserToInviteFriendsHelperImpl(
    override val scope: Scope,
) : PromptUserToInviteFriendsHelper, KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()

    /**
     * After the first call, every later call on this instance returns immediately, so at most one
     * prompt coroutine is ever launched.
     */
    private var isFirstView = true

    override fun onPartyScreenViewed() {
        if (isFirstView.not()) {
            return
        }
        isFirstView = false

        coroutineScope.launch {
            // State is read after the delay, not at launch, so the checks reflect where the user
            // is one minute later.
            delay(1.minutes)

            // first() takes the current friend list; an empty list selects the external-invite
            // experiment and notification.
            val hasFriends = friendsRepository.friends.first().isNotEmpty()
            val experimentId = if (hasFriends) {
                ActiveExperiments.WAVE_TO_FRIENDS_IF_ALONE.id
            } else {
                ActiveExperiments.INVITE_EXTERNAL_FRIENDS_IF_ALONE.id
            }
            val inAppNotificationEvent = if (hasFriends) {
                InAppNotificationEvent.InviteFriendsToParty
            } else {
                InAppNotificationEvent.InviteExternalFriends
            }
            val homeSpace = spaceRepository.userHomeSpace.first()
            val currentSpace = spaceRepository.currentSpace.first()

            val isAppActive = appActiveStateProvider.isAppActive().first()
            // Only prompt while the app is active and the user is alone in the party of their home space
            if (isAppActive.not() ||
                homeSpace != currentSpace?.spaceDetails ||
                (currentSpace?.breakoutParty?.partyDetails?.participants?.size ?: -1) != 1
            ) {
                return@launch
            }

            // Exposure is recorded only for users who passed the checks; users in other variants
            // are exposed but get no notification.
            abTestingRepository.expose(experimentId)
            if (abTestingRepository.variant(experimentId).first().value == "treatment") {
                inAppNotificationHandler.send(inAppNotificationEvent)
            }
        }
    }
}
