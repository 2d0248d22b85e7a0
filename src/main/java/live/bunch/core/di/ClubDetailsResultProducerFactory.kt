package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that always yields the producer given to its constructor, so the scope
 * resolves to one shared instance.
 */
class ClubDetailsResultProducerFactory(private val resultProducer: NavigationResultProducer<Unit>?) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    /**
     * A null constructor argument leads to this Exception on every resolution attempt.
     */
    override fun invoke(scoped: Scope, params: ParametersHolder): NavigationResultProducer<Unit> =
        if (resultProducer != null)  resultProducer else
            throw Exception("No NavigationResultProducer defined for this view model")
}
