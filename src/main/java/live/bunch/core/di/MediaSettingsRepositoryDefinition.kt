/*
 * Koin definition that builds a MediaSettingsRepositoryImpl from two scope lookups, each matched
 * by its constructor parameter's type.
 */
package live.bunch.core.di


import live.bunch.repository.media_settings.MediaSettingsRepository
import live.bunch.repository.media_settings.MediaSettingsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaSettingsRepositoryDefinition : Function2<Scope, ParametersHolder, MediaSettingsRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MediaSettingsRepository {
        // Either get throws if the scope has no binding for that type when this runs.
        return MediaSettingsRepositoryImpl(
            storage = scope.get(),
            scope = scope.get(),
        )
    }
}
