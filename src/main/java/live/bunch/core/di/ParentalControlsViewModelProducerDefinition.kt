/*
 * Returns the NavigationResultProducer<Unit> given at construction when Koin resolves it; with a
 * null producer the failure surfaces as a thrown Exception at resolution, not at construction.
 */
package live.bunch.core.di

import kotlin.Unit
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParentalControlsViewModelProducerDefinition(
    private val producer: NavigationResultProducer<Unit>?,
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder,
    ): NavigationResultProducer<Unit> =
        producer
            ?: throw Exception("No NavigationResultProducer defined for this view model")
}
