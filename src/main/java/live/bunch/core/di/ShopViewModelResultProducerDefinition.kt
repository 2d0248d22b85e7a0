/*
 * Koin definition that returns the navigation result producer supplied at construction and ignores
 * both the Koin scope and the parameters.
 */
package live.bunch.core.di

import kotlin.Unit

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShopViewModelResultProducerDefinition(
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> {
        // A null producer fails at resolution time with a plain Exception, so a view model built
        // without one must not inject this type.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
