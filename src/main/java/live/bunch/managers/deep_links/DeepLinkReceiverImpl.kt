/*
 * Handles incoming raw deep links: it drops links whose host differs from the configured one,
 * records an analytics event, and converts the link into a FinalDestination. Space and club links
 * are first passed to the restore coordinator with their share code or invitation token.
 * Navigation then runs in the injected scope. If the account has an identity, the destination
 * resolver takes over; otherwise the user goes to express onboarding, which carries the
 * destination along.
 */
package live.bunch.managers.deep_links

import amplitude.ampli.SystemDeeplinkOpened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.metrics.MetricsTracker
import live.bunch.model.RawDeepLink
import live.bunch.network.DeepLinkConfig
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel

class DeepLinkReceiverImpl(
    private val accountRepository: AccountRepository,
    private val restoreCoordinator: RestoreCoordinator,
    private val onboardingStartNavigator: OnboardingStartViewModel.Navigator,
    private val destinationResolver: DestinationResolver,
    private val metricsTracker: MetricsTracker,
    private val deepLinkConfig: DeepLinkConfig,
    private val scope: CoroutineScope,
) : DeepLinkReceiver {

    override fun onDeepLink(link: RawDeepLink) {
        // Links for any other host return here, before tracking, so they produce no metrics event.
        if (link.host != deepLinkConfig.deepLinkHost) {
            return
        }
        // Tracking runs before the conversion result is checked, so a link on the right host with
        // an unrecognized path is still recorded, as UNRECOGNIZED.
        trackDeepLinkOpened(link)
        // An unrecognized path stops here, so it causes no restore call and no navigation.
        val finalDestination = link.toFinalDestination() ?: return
        if (finalDestination is FinalDestination.SpaceDestination) {
            restoreCoordinator.onSpaceDeepLinkReceived(finalDestination.shareCode)
        }
        if (finalDestination is FinalDestination.ClubDestination) {
            restoreCoordinator.onClubDeepLinkReceived(finalDestination.token)
        }
        // The identity is read from a flow with first(), so this part runs in the scope, and
        // onDeepLink returns before any navigation happens.
        scope.launch {
            // Signed-in users go straight to the destination; others start onboarding first
            if (accountRepository.identity.first() != null) {
                destinationResolver.proceedToFinalDestination(finalDestination)
            } else {
                onboardingStartNavigator.navigateToOnboardingStart(
                    finalDestination = finalDestination,
                    onboardingType = OnboardingType.EXPRESS,
                )
            }
        }
    }

    /**
     * Runs the conversion again on its own; a null result maps to UNRECOGNIZED with no game key.
     */
    private fun trackDeepLinkOpened(link: RawDeepLink) {
        val finalDestination = link.toFinalDestination()
        // A missing channel query parameter falls back to the UNKNOWN share channel value.
        val channel = link.query["channel"]
            ?: DeepLinkShareChannel.UNKNOWN.value
        val type = when (finalDestination) {
            is FinalDestination.AuthenticateSdk -> SystemDeeplinkOpened.DeeplinkType.SDKAUTH
            is FinalDestination.ClubDestination -> SystemDeeplinkOpened.DeeplinkType.CLUB_INVITATION
            is FinalDestination.UserProfileDestination -> SystemDeeplinkOpened.DeeplinkType.PROFILE
            is FinalDestination.SpaceDestination -> SystemDeeplinkOpened.DeeplinkType.PARTY
            null -> SystemDeeplinkOpened.DeeplinkType.UNRECOGNIZED
        }
        // Only SDK authentication and space links carry a game key; for a space link it is still
        // null when the gameKey query parameter is absent.
        val gameKey = when (finalDestination) {
            is FinalDestination.AuthenticateSdk -> finalDestination.gameKey.rawValue
            is FinalDestination.SpaceDestination -> finalDestination.gameKey?.rawValue
            is FinalDestination.ClubDestination -> null
            is FinalDestination.UserProfileDestination -> null
            null -> null
        }
        metricsTracker.track(
            SystemDeeplinkOpened(
                deeplinkType = type,
                channel = channel,
                gameKey = gameKey,
            )
        )
    }
}
