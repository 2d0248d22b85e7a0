/*
 * Decides which invite-friends tooltip, if any, the top bar shows and for how long. A coroutine
 * started at construction on the injected scope combines the current space with the account
 * identity. It picks a style from the breakout party's selected activity or the experience-space
 * flag, filters it through a per-space set of styles already used, and publishes the result to
 * inviteFriendsTooltipStyle. Each non-null value starts a ten-second timer that clears the flow,
 * and a null cancels it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.SpaceId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.space.SpaceRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TopBarTooltipCoordinatorImpl :
    TopBarTooltipCoordinator,
    KoinComponent {

    private val accountRepository: AccountRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Null means no tooltip; it is written by the collector, the timeout and
     * dismissInviteFriendsTooltip, and read back inside the combine so that a tooltip already
     * showing is kept.
     */
    override val inviteFriendsTooltipStyle = MutableStateFlow<TopBarViewModel.InviteFriendsTooltipStyle?>(null)

    private var timeoutJob: Job? = null

    init {
        scope.launch {
            var spaceIdForPreviouslyShownTooltip: SpaceId? = null
            // Styles already shown or ruled out in the current space; a style stays here until the
            // space id changes, so each style appears at most once per space.
            val tooltipsShownForSpaceId = mutableSetOf<TopBarViewModel.InviteFriendsTooltipStyle>()
            combine(
                spaceRepository.currentSpace,
                accountRepository.identity
            ) { space, identity ->
                val isAloneInSelectedActivity =
                    // If we're in a breakout party and the selected activity is noteworthy...
                    space?.breakoutParty?.partyDetails?.participants?.takeIf { it.isNotEmpty() }?.none { it.accountId != identity }
                // True only when the participant list is non-empty and every entry carries the
                // user's own account id; an empty or missing list gives null, which the when below
                // treats as not alone.
                val isAloneInBigSpace =
                    // Or if we're in a big space.
                    space?.spaceInstanceDetails?.participants?.takeIf { it.isNotEmpty() }?.none { it.accountId != identity }

                // If we've changed spaces, the user is shown zero tooltips for this spaceId.
                if (spaceIdForPreviouslyShownTooltip != space?.spaceDetails?.id) {
                    spaceIdForPreviouslyShownTooltip = space?.spaceDetails?.id
                    tooltipsShownForSpaceId.clear()
                }
                val desiredTooltipStyleToBeShown = when {
                    space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.Game ->
                        TopBarViewModel.InviteFriendsTooltipStyle.PLAY_WITH_FRIENDS to (isAloneInSelectedActivity == true)
                    space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.YouTube ->
                        TopBarViewModel.InviteFriendsTooltipStyle.WATCH_WITH_FRIENDS to (isAloneInSelectedActivity == true)
                    space?.isExperienceSpace == true -> TopBarViewModel.InviteFriendsTooltipStyle.BRING_YOUR_FRIENDS to (isAloneInBigSpace == true)
                    else -> null
                }
                // A style that applies while the user has company is marked used, so it will not
                // pop up later in this space once the others leave.
                if (desiredTooltipStyleToBeShown != null && !desiredTooltipStyleToBeShown.second) {
                    tooltipsShownForSpaceId += desiredTooltipStyleToBeShown.first
                }
                val desiredTooltipStyle = desiredTooltipStyleToBeShown
                    // If it's decided that we wouldn't like to shown one of the toolips, then don't show one at all.
                    ?.takeIf { it.second }
                    ?.first
                // Example: alone in a game, PLAY_WITH_FRIENDS is new, so it shows and is recorded;
                // after a dismissal the flow value is null and the style is already recorded, so
                // this yields null and the collector emits null.
                val tooltipStyleToBeShown = desiredTooltipStyle
                    // If the decided tooltip is already showing.
                    .takeIf { it == inviteFriendsTooltipStyle.value }
                    // Or the decided tooltip hasn't been shown yet for the spaceId.
                    ?: desiredTooltipStyle?.takeIf { it !in tooltipsShownForSpaceId }

                if (tooltipStyleToBeShown != null) {
                    tooltipsShownForSpaceId += tooltipStyleToBeShown
                }
                tooltipStyleToBeShown
            }
                .distinctUntilChanged { old, new -> old == new && new == inviteFriendsTooltipStyle.value }
                .collect { tooltipStyle ->
                    inviteFriendsTooltipStyle.tryEmit(tooltipStyle)
                    if (tooltipStyle != null) {
                        scheduleTimeout()
                    } else {
                        cancelTimeout()
                    }
                }
        }
    }

    override fun dismissInviteFriendsTooltip() {
        inviteFriendsTooltipStyle.tryEmit(null)
    }

    private fun scheduleTimeout() {
        cancelTimeout()
        timeoutJob = scope.launch {
            delay(10_000L)
            dismissInviteFriendsTooltip()
            timeoutJob = null
        }
    }

    private fun cancelTimeout() {
        timeoutJob?.cancel()
    }
}
