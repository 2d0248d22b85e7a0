/*
 * Koin definition function that returns the NavigationResultProducer it was built with, so every
 * resolution in the scope gets that same instance.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatListResultProducerFactory(private val resultProducer: NavigationResultProducer<Unit>?) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    /**
     * A null producer is accepted at construction and only fails here, when something resolves the
     * producer.
     */
    override fun invoke(scoped: Scope, params: ParametersHolder): NavigationResultProducer<Unit> =
        if (resultProducer != null)  resultProducer else
            throw Exception("No NavigationResultProducer defined for this view model")
}
