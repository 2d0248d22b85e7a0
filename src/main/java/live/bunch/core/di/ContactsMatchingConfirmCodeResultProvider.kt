/*
 * Acts as a Koin definition function that hands out one fixed Boolean result producer and ignores
 * the Koin scope and parameters it receives.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class ContactsMatchingConfirmCodeResultProvider(
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    /**
     * If built with null, this throws on every call, because nothing is stored after a failure.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> =
        resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
