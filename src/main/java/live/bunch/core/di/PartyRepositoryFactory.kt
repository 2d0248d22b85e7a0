/*
 * Builds the party repository from Koin dependencies, then registers it with the space repository
 * as a current-space listener and as a party-details sink.
 */
package live.bunch.core.di

import live.bunch.core.AppActiveStateProvider
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.party.PartyRepositoryImpl
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.space.SpaceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first argument is the REPOSITORY_WRAPPED_API binding and the seventh is the
 * NON_TRACKING_ASYNC_OPERATIONS binding. SpaceRepository is resolved twice and cast to
 * SpaceRepositoryImpl, which throws if another implementation is bound. Registration runs only
 * after construction has finished.
 */
internal val PartyRepositoryFactory: (Scope, ParametersHolder) -> PartyRepository = { koinScope: Scope, _: ParametersHolder ->
    val appActiveStateProvider = koinScope.get<AppActiveStateProvider>()
    PartyRepositoryImpl(
        koinScope.get(REPOSITORY_WRAPPED_API),
        koinScope.get(),
        appActiveStateProvider,
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(NON_TRACKING_ASYNC_OPERATIONS),
        koinScope.get()
    ).also {
        // The space repository feeds space changes and party details into the new repository
        (koinScope.get<SpaceRepository>() as SpaceRepositoryImpl).addCurrentSpaceListener(it)
        (koinScope.get<SpaceRepository>() as SpaceRepositoryImpl).addPartyDetailsSink(it)
    }
}
