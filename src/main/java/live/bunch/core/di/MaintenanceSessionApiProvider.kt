/*
 * Resolves the SessionApi bound under REPOSITORY_WRAPPED_API from the held scope each time it is
 * invoked.
 */
package live.bunch.core.di

import live.bunch.network.session.SessionApi
import live.bunch.repository.REPOSITORY_WRAPPED_API

import org.koin.core.scope.Scope

internal class MaintenanceSessionApiProvider(private val scope: Scope) : () -> SessionApi {
    override fun invoke(): SessionApi {
        return scope.get(qualifier = REPOSITORY_WRAPPED_API)
    }
}
