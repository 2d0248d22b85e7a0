/*
 * Assembles a MaintenanceRepositoryImpl from scope bindings and calls start on it before
 * returning, so every caller receives an already started repository.
 */
package live.bunch.core.di


import live.bunch.repository.maintenance.MaintenanceRepository
import live.bunch.repository.maintenance.MaintenanceRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MaintenanceRepositoryDefinition : Function2<Scope, ParametersHolder, MaintenanceRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MaintenanceRepository {
        // appActiveStateProvider and scope are resolved immediately, while sessionApi is looked up
        // only when the lazy value is first read.
        return MaintenanceRepositoryImpl(
            appActiveStateProvider = scope.get(),
            sessionApi = lazy(MaintenanceSessionApiProvider(scope)),
            scope = scope.get(),
        )
            .apply { start() }
    }
}
