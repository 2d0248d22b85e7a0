/*
 * Koin definition that constructs a UnityExperimentCoordinatorImpl with no arguments and returns
 * it as UnityExperimentCoordinator; the scope is unused.
 */
package live.bunch.core.di


import live.bunch.unity.UnityExperimentCoordinator
import live.bunch.unity.UnityExperimentCoordinatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnityExperimentCoordinatorDefinition : Function2<Scope, ParametersHolder, UnityExperimentCoordinator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnityExperimentCoordinator {
        return UnityExperimentCoordinatorImpl()
    }
}
