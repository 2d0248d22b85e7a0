/*
 * Supplies the RestoreCoordinator contract through RestoreCoordinatorImpl as a Koin definition,
 * reading neither scope nor parameters.
 */
package live.bunch.core.di

import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.managers.restore.RestoreCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestoreCoordinatorFactory : (Scope, ParametersHolder) -> RestoreCoordinator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RestoreCoordinator {
        // Callers only see the RestoreCoordinator type.
        return RestoreCoordinatorImpl()
    }
}
