/*
 * Koin definition that creates a UnityPermissionsCoordinatorImpl and returns it typed as
 * UnityPermissionsCoordinator, ignoring the scope and parameters.
 */
package live.bunch.core.di


import live.bunch.unity.UnityPermissionsCoordinator
import live.bunch.unity.UnityPermissionsCoordinatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnityPermissionsCoordinatorDefinition : Function2<Scope, ParametersHolder, UnityPermissionsCoordinator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnityPermissionsCoordinator {
        return UnityPermissionsCoordinatorImpl()
    }
}
