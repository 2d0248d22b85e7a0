/*
 * Koin definition supplying the Unit-typed NavigationResultProducer of InAppNotificationViewModel.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InAppNotificationViewModelResultProducerFactory(
        private val producer: NavigationResultProducer<Unit>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    
    /**
     * Returns the producer captured at construction; a null one makes resolution fail with a
     * generic Exception rather than yielding null.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): NavigationResultProducer<Unit> =
            producer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
