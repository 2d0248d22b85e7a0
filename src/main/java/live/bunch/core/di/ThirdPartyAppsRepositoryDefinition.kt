/*
 * Builds ThirdPartyAppsRepositoryImpl from dependencies in the Koin scope, among them the OS
 * context, deep-link scheme config, timestamp provider and in-app notification handler.
 */
package live.bunch.core.di

import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThirdPartyAppsRepositoryDefinition :
    Function2<Scope, ParametersHolder, ThirdPartyAppsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ThirdPartyAppsRepository {
        // asyncExecutorProvider is the one dependency looked up with the
        // NON_TRACKING_ASYNC_OPERATIONS qualifier, so it receives the binding registered under
        // that name instead of an unqualified one.
        return ThirdPartyAppsRepositoryImpl(
            osContext = scope.get(),
            deepLinkSchemeConfig = scope.get(),
            timestampProvider = scope.get(),
            scope = scope.get(),
            asyncExecutorProvider = scope.get(NON_TRACKING_ASYNC_OPERATIONS),
            inAppNotificationHandler = scope.get(),
        )
    }
}
