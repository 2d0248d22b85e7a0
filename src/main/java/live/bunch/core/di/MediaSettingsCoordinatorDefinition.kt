/*
 * Koin definition that returns a new MediaSettingsCoordinatorImpl with no arguments on each
 * invoke, ignoring both scope and parameters.
 */
package live.bunch.core.di

import live.bunch.video.MediaSettingsCoordinator
import live.bunch.video.MediaSettingsCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaSettingsCoordinatorDefinition : Function2<Scope, ParametersHolder, MediaSettingsCoordinator> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaSettingsCoordinator {
        return MediaSettingsCoordinatorImpl()
    }
}
