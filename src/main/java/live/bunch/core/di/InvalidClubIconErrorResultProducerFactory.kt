/*
 * Koin definition supplying the Unit-typed NavigationResultProducer for the invalid club icon
 * error scope.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvalidClubIconErrorResultProducerFactory(
        private val producer: NavigationResultProducer<Unit>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    
    /**
     * Returns the captured producer or, when it is null, throws a generic Exception at resolution
     * time.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): NavigationResultProducer<Unit> =
            producer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
