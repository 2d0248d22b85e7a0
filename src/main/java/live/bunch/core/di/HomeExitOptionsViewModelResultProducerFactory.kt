package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeExitOptionsViewModelResultProducerFactory(
        private val producer: NavigationResultProducer<Unit>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    
    /**
     * Throws only when resolved, so screens that never ask for a result work without a producer.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): NavigationResultProducer<Unit> =
            producer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
