/*
 * Builds a ParentalControlsRepository whose only listener is the SpaceRepository, and starts it
 * before handing it to Koin.
 */
package live.bunch.core.di

import live.bunch.repository.ParentalControlsListener
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.repository.parental_controls.ParentalControlsRepositoryImpl
import live.bunch.repository.space.SpaceRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParentalControlsRepositoryDefinition: Function2<Scope, ParametersHolder, ParentalControlsRepository> {
    /**
     * The resolved SpaceRepository must also implement ParentalControlsListener or the cast throws
     * ClassCastException; start() runs inside apply, so callers always receive an already started
     * repository.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParentalControlsRepository =
        ParentalControlsRepositoryImpl(
            parentalControlsListeners = listOf(scope.get<SpaceRepository>() as ParentalControlsListener)
        ).apply { start() }
}
