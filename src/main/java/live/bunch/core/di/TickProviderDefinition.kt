/*
 * Supplies Koin with a TickProvider backed by TickProviderImpl.
 */
package live.bunch.core.di

import live.bunch.utils.TickProvider
import live.bunch.utils.TickProviderImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TickProviderDefinition: Function2<Scope, ParametersHolder, TickProvider> {
    /**
     * Nothing is resolved from the scope or parameters; each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TickProvider =
        TickProviderImpl()
}
