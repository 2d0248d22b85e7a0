/*
 * Koin definition that returns a new LocalVideoStreamStateCoordinatorImpl built with no arguments
 * on each invoke, reading neither the scope nor the parameters.
 */
package live.bunch.core.di

import live.bunch.video.LocalVideoStreamStateCoordinator
import live.bunch.video.LocalVideoStreamStateCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalVideoStreamStateCoordinatorDefinition :
    Function2<Scope, ParametersHolder, LocalVideoStreamStateCoordinator> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalVideoStreamStateCoordinator {
        return LocalVideoStreamStateCoordinatorImpl()
    }
}
