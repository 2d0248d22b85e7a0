/*
 * Supplies a Koin definition that returns the navigation result producer it was built with, and
 * fails when that producer is null.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmDiscardCustomizationsResultProvider(
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    /**
     * Ignores both Koin arguments; a null producer makes resolution throw a plain Exception
     * instead of returning null.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> =
        resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
