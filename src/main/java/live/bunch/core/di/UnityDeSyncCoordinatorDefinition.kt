/*
 * Supplies Koin with an UnityDeSyncCoordinator backed by UnityDeSyncCoordinatorImpl.
 */
package live.bunch.core.di

import live.bunch.unity.UnityDeSyncCoordinator
import live.bunch.unity.UnityDeSyncCoordinatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnityDeSyncCoordinatorDefinition: Function2<Scope, ParametersHolder, UnityDeSyncCoordinator> {
    /**
     * Scope and parameters are unused, so each call simply constructs its own instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnityDeSyncCoordinator =
        UnityDeSyncCoordinatorImpl()
}
