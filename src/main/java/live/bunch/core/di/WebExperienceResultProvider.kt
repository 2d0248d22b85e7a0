/*
 * Koin definition that returns the Unit-typed result producer given for the web experience scope.
 * It throws at resolution when that producer is null.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebExperienceResultProvider(
    private val resultProducer: NavigationResultProducer<Unit>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> {
        // The exception reaches whichever Koin lookup requested the producer.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
