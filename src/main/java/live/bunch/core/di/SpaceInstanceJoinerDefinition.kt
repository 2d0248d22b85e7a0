/*
 * Supplies Koin with a SpaceInstanceJoinerImpl. Its only input is a lazily built list of
 * force-upgrade listeners, holding just the SessionRepository.
 */
package live.bunch.core.di

import live.bunch.repository.ForceUpgradeListener
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.SpaceInstanceJoinerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpaceInstanceJoinerDefinition : Function2<Scope, ParametersHolder, SpaceInstanceJoiner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpaceInstanceJoiner = SpaceInstanceJoinerImpl(
        forceUpgradeListeners = lazy {
            listOf<ForceUpgradeListener>(
                scope.get<SessionRepository>() as ForceUpgradeListener,
            )
        }
    )
}
