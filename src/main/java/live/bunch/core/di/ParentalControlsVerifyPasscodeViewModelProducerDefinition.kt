/*
 * Returns the NavigationResultProducer<String> given at construction when Koin resolves it; a
 * module built with a null producer loads, then throws here once something asks for it.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParentalControlsVerifyPasscodeViewModelProducerDefinition(
    private val producer: NavigationResultProducer<String>?,
) : Function2<Scope, ParametersHolder, NavigationResultProducer<String>> {
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder,
    ): NavigationResultProducer<String> =
        producer
            ?: throw Exception("No NavigationResultProducer defined for this view model")
}
