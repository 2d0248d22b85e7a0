/*
 * Constructs the SettingsRepository by resolving its five dependencies (storage, permissions
 * manager, development storage, build type and the scope argument) from the Koin scope by type,
 * passing them by name to SettingsRepositoryImpl.
 */
package live.bunch.core.di

import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.settings.SettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepository {
        return SettingsRepositoryImpl(
            storage = scope.get(),
            permissionsManager = scope.get(),
            developmentStorage = scope.get(),
            buildType = scope.get(),
            scope = scope.get(),
        )
    }
}
