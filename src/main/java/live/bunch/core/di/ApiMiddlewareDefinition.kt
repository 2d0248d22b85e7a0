/*
 * Builds one CompositeApiMiddleware from access-token renewal and maintenance-mode detection
 * middleware, each taking its collaborator from the Koin scope.
 */
package live.bunch.core.di

import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.CompositeApiMiddleware
import live.bunch.network.MaintenanceDetectionSink
import live.bunch.network.util.AccessTokenRenewer
import live.bunch.network.util.AccessTokenRenewingMiddleware
import live.bunch.network.util.MaintenanceModeDetectionMiddleware
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The list is passed to CompositeApiMiddleware as written, so any ordering it applies follows this
 * order: renewal first, detection second.
 */
val ApiMiddlewareDefinition: Scope.(ParametersHolder) -> ApiMiddleware = {
    CompositeApiMiddleware(
            listOf(
                    AccessTokenRenewingMiddleware(get<AccessTokenRenewer>()),
                    MaintenanceModeDetectionMiddleware(get<MaintenanceDetectionSink>())
            )
    )
}
