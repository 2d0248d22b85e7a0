/*
 * Returns the NavigationResultProducer<Unit> given at construction when Koin resolves it; a null
 * producer is only noticed at resolution time, which then throws instead of returning.
 */
package live.bunch.core.di

import kotlin.Unit
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParentalControlsVerificationFailedViewModelProducerDefinition(
    private val producer: NavigationResultProducer<Unit>?,
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder,
    ): NavigationResultProducer<Unit> =
        producer
            ?: throw Exception("No NavigationResultProducer defined for this view model")
}
