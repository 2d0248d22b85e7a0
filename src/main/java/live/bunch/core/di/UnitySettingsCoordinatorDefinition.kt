/*
 * Supplies Koin with a UnitySettingsCoordinator, constructing that class directly.
 */
package live.bunch.core.di

import live.bunch.unity.UnitySettingsCoordinator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnitySettingsCoordinatorDefinition: Function2<Scope, ParametersHolder, UnitySettingsCoordinator> {
    /**
     * No dependencies are resolved, and each call returns a newly constructed instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnitySettingsCoordinator =
        UnitySettingsCoordinator()
}
