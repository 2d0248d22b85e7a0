/*
 * Assembles the SessionRepository and wires it together with the repositories around it. Eight
 * session update listeners are resolved lazily. The single client version status listener and the
 * SpaceRepository are resolved eagerly during this call. Once constructed, the
 * SessionRepositoryImpl is registered as a current-space listener on SpaceRepositoryImpl, so
 * session and space repositories each notify the other.
 */
package live.bunch.core.di

import live.bunch.repository.ClientVersionStatusListener
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.session.SessionRepositoryImpl
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.space.SpaceRepositoryImpl
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.safety.SafetyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionRepositoryDefinition : Function2<Scope, ParametersHolder, SessionRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRepository {
        // Each entry is cast to SessionUpdateListener, and lazy delays all eight lookups until the
        // list is first read; any binding that does not implement that interface fails with
        // ClassCastException there.
        val sessionUpdateListeners = lazy {
            listOf(
                scope.get<PartyRepository>() as SessionUpdateListener,
                scope.get<FriendsRepository>() as SessionUpdateListener,
                scope.get<SpaceRepository>() as SessionUpdateListener,
                scope.get<AvatarRepository>() as SessionUpdateListener,
                scope.get<UserProfileRepository>() as SessionUpdateListener,
                scope.get<SafetyRepository>() as SessionUpdateListener,
                scope.get<ClubsRepository>() as SessionUpdateListener,
                scope.get<ContactMatchingCoordinator>() as SessionUpdateListener
            )
        }
        // Unlike the session listeners, ChangelogRepository is fetched and cast right away, so it
        // is created while the session repository is.
        val clientVersionStatusListeners = listOf(scope.get<ChangelogRepository>() as ClientVersionStatusListener)

        val sessionRepository = SessionRepositoryImpl(
            sessionUpdateListeners,
            clientVersionStatusListeners,
        )

        (scope.get<SpaceRepository>() as SpaceRepositoryImpl).addCurrentSpaceListener(sessionRepository)

        // The instance returned has already been added to SpaceRepositoryImpl through
        // addCurrentSpaceListener, which requires the SpaceRepository binding to be that concrete
        // class.
        return sessionRepository
    }
}
