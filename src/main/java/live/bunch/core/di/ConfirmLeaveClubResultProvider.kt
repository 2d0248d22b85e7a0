/*
 * Supplies a Koin definition that returns the stored navigation result producer, or throws when it
 * was built with null.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmLeaveClubResultProvider(
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    /**
     * Neither the Koin scope nor the parameters affect the result.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> =
        resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
