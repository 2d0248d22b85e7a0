/*
 * Koin definition that hands the token shop's Boolean result producer to its scope. A null
 * producer makes resolution throw instead of return.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TokenShopResultProvider(
    private val resultProducer: NavigationResultProducer<Boolean>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> {
        // The exception is raised at lookup time, not when the module is declared.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
