/*
 * Koin scoped definition returning the preconstructed Boolean `NavigationResultProducer` for the
 * discard-customizations confirmation, always handing out that one instance.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfirmDiscardCustomizationsResultProducerDefinition(
    private val resultProducer: NavigationResultProducer<Boolean>?
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Boolean>> {
    /**
     * Null is checked at resolution time, so the exception surfaces in whichever scope lookup
     * first requests the producer.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> =
        resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
