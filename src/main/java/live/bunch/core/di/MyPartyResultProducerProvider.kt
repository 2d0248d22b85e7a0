/*
 * Acts as a Koin definition for the party screen, returning the captured result producer or
 * throwing when it was constructed with null.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyPartyResultProducerProvider(val producer: NavigationResultProducer<Unit>?) :
    (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    override operator fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> {
        // Nothing is checked at construction, so a null producer is only detected the first time
        // Koin resolves this definition.
        if (producer == null) {
            throw Exception("No NavigationResultProducer defined for this view model")
        }
        return producer
    }
}
