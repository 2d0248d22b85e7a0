/*
 * Builds a ParticipantCoordinatorImpl from the account, party and space repositories, the video
 * controller and a coroutine scope, all resolved from Koin.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.managers.participants.ParticipantCoordinatorImpl
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.VideoController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are resolved by type in constructor order, so each of the five types needs a binding
 * reachable from this scope, or resolution fails here.
 */
val ParticipantCoordinatorDefinition: Scope.(ParametersHolder) -> ParticipantCoordinator = {
    ParticipantCoordinatorImpl(
            get<AccountRepository>(),
            get<PartyRepository>(),
            get<SpaceRepository>(),
            get<VideoController>(),
            get<CoroutineScope>()
    )
}
