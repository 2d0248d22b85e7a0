/*
 * Builds a SafetyRepository for Koin from a SafetyApi, settings storage and in-app notification
 * handler resolved from the given Scope.
 */
package live.bunch.core.di

import live.bunch.network.safety.SafetyApi
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.safety.SafetyRepository
import live.bunch.repository.safety.SafetyRepositoryImpl
import live.bunch.storage.settings.SettingsStorage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SafetyRepositoryDefinition: Function2<Scope, ParametersHolder, SafetyRepository> {
    /**
     * SafetyApi is looked up with the REPOSITORY_WRAPPED_API qualifier, so the repository receives
     * that qualified binding and not an unqualified SafetyApi; the other two dependencies are
     * resolved without qualifiers.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SafetyRepository =
        SafetyRepositoryImpl(
            safetyApi = scope.get<SafetyApi>(REPOSITORY_WRAPPED_API),
            settingsStorage = scope.get<SettingsStorage>(),
            inAppNotificationHandler = scope.get<InAppNotificationHandler>()
        )
}
