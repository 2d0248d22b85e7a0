/*
 * Assembles, for one Koin scope, the ordered list of identity listeners. The three trackers are
 * adapted through asIdentityListener(), while the 24 repositories and coordinators are cast
 * directly, so each of those bindings must already implement IdentityListener. The list is rebuilt
 * on every invoke, and its order is exactly the sequence written here.
 */
package live.bunch.core.di

import live.bunch.repository.notifications.NotificationMetadataRepository
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.metrics.AutomatedTracker
import live.bunch.metrics.CrashContextLogger
import live.bunch.metrics.MetricsTracker
import live.bunch.repository.IdentityListener
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.media_settings.MediaSettingsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.repository.search.SearchRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.unity.UnityBunchAuthTokenCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless singleton whose signature fits a Koin definition; it keeps no cache, so every scope
 * that calls it gets its own freshly resolved list.
 */
internal object IdentityListenersFactory : (Scope, ParametersHolder) -> List<IdentityListener> {
    /**
     * The parameters are ignored; only the scope is read, and each dependency is resolved from it
     * at call time rather than captured in advance.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): List<IdentityListener> {
        // All 27 entries are resolved eagerly. A missing definition makes Koin throw, and a
        // binding that is not an IdentityListener throws ClassCastException; in either case no
        // partial list is returned. To add a listener, add a get at the position it should take
        // relative to the others, for example among the first three if it is a tracker.
        return listOf(
            // Observability before domain state
            scope.get<MetricsTracker>().asIdentityListener(),
            scope.get<AutomatedTracker>().asIdentityListener(),
            scope.get<CrashContextLogger>().asIdentityListener(),
            scope.get<PartyRepository>() as IdentityListener,
            scope.get<SessionRepository>() as IdentityListener,
            scope.get<SettingsRepository>() as IdentityListener,
            scope.get<UserProfileRepository>() as IdentityListener,
            scope.get<FriendsRepository>() as IdentityListener,
            scope.get<InAppNotificationRepository>() as IdentityListener,
            scope.get<BlockRepository>() as IdentityListener,
            scope.get<ChangelogRepository>() as IdentityListener,
            scope.get<GamesRepository>() as IdentityListener,
            scope.get<AvatarRepository>() as IdentityListener,
            scope.get<SpaceRepository>() as IdentityListener,
            scope.get<OnboardingRepository>() as IdentityListener,
            scope.get<ChatRepository>() as IdentityListener,
            scope.get<ShopRepository>() as IdentityListener,
            scope.get<MediaSettingsRepository>() as IdentityListener,
            scope.get<AbTestingRepository>() as IdentityListener,
            scope.get<ParentalControlsRepository>() as IdentityListener,
            scope.get<SearchRepository>() as IdentityListener,
            scope.get<FeatureDiscoveryRepository>() as IdentityListener,
            scope.get<ClubsRepository>() as IdentityListener,
            scope.get<RewardsRepository>() as IdentityListener,
            scope.get<NotificationMetadataRepository>() as IdentityListener,
            scope.get<ContactMatchingCoordinator>() as IdentityListener,
            scope.get<UnityBunchAuthTokenCoordinator>() as IdentityListener
        )
    }
}
