/*
 * Builds the PushNotificationsCoordinatorImpl for PushNotificationsCoordinator and starts it
 * before handing it back. The factory gathers twenty-one unqualified bindings from the Koin scope:
 * repositories, managers, status and metrics trackers, a push parser, a CoroutineScope and the
 * Navigator types nested in six view models. Every lookup runs eagerly inside invoke, so building
 * the coordinator may also build any of those dependencies not yet created. A single missing
 * binding aborts it with a Koin exception.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.core.InitialNavigationStatusProvider
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.metrics.MetricsTracker
import live.bunch.network.push.RawPushNotificationParser
import live.bunch.push.PushNotificationsCoordinator
import live.bunch.push.PushNotificationsCoordinatorImpl
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.SpaceInstanceStatusTracker
import live.bunch.repository.push.PushNotificationRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationsCoordinatorFactory : Function2<Scope, ParametersHolder, PushNotificationsCoordinator> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): PushNotificationsCoordinator {
        // The navigation arguments come from the Navigator types nested in the user profile,
        // direct, group and club chat, club invite and matched friends view models, plus the
        // navigation location and initial navigation status providers. All of them must be
        // resolvable from the same scope that asks for this coordinator. If any view model's
        // Navigator is not bound, building the coordinator fails even though it is unrelated to
        // that screen.
        return PushNotificationsCoordinatorImpl(
            accountRepository = koinScope.get<AccountRepository>(
                qualifier = null,
                parameters = null,
            ),
            spaceRepository = koinScope.get<SpaceRepository>(
                qualifier = null,
                parameters = null,
            ),
            pushNotificationRepository = koinScope.get<PushNotificationRepository>(
                qualifier = null,
                parameters = null,
            ),
            restoreCoordinator = koinScope.get<RestoreCoordinator>(
                qualifier = null,
                parameters = null,
            ),
            permissionsManager = koinScope.get<PermissionsManager>(
                qualifier = null,
                parameters = null,
            ),
            rawPushNotificationParser = koinScope.get<RawPushNotificationParser>(
                qualifier = null,
                parameters = null,
            ),
            userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(
                qualifier = null,
                parameters = null,
            ),
            directChatNavigator = koinScope.get<DirectChatViewModel.Navigator>(
                qualifier = null,
                parameters = null,
            ),
            groupChatNavigator = koinScope.get<GroupChatViewModel.Navigator>(
                qualifier = null,
                parameters = null,
            ),
            clubChatNavigator = koinScope.get<ClubChatViewModel.Navigator>(
                qualifier = null,
                parameters = null,
            ),
            initialNavigationStatusProvider = koinScope.get<InitialNavigationStatusProvider>(
                qualifier = null,
                parameters = null,
            ),
            locationProvider = koinScope.get<NavigationLocationProvider>(
                qualifier = null,
                parameters = null,
            ),
            spaceInstanceJoiner = koinScope.get<SpaceInstanceJoiner>(
                qualifier = null,
                parameters = null,
            ),
            partyStatusTracker = koinScope.get<PartyStatusTracker>(
                qualifier = null,
                parameters = null,
            ),
            spaceInstanceStatusTracker = koinScope.get<SpaceInstanceStatusTracker>(
                qualifier = null,
                parameters = null,
            ),
            scope = koinScope.get<CoroutineScope>(
                qualifier = null,
                parameters = null,
            ),
            metricsTracker = koinScope.get<MetricsTracker>(
                qualifier = null,
                parameters = null,
            ),
            inAppNotificationHandler = koinScope.get<InAppNotificationHandler>(
                qualifier = null,
                parameters = null,
            ),
            invitedToClubNavigator = koinScope.get<InvitedToClubViewModel.Navigator>(
                qualifier = null,
                parameters = null,
            ),
            contactMatchingCoordinator = koinScope.get<ContactMatchingCoordinator>(
                qualifier = null,
                parameters = null,
            ),
            matchedFriendsNavigator = koinScope.get<MatchedFriendsViewModel.Navigator>(
                qualifier = null,
                parameters = null,
            ),
        ).apply {
            // onAppLaunch runs inside apply, after the constructor finishes but before the
            // instance is returned. As a result, every coordinator this factory produces has
            // already run its launch step once by the time any caller receives it. Each further
            // invoke that builds a new instance runs it again. If onAppLaunch throws, the
            // exception escapes invoke and no coordinator is returned.
            onAppLaunch()
        }
    }
}
