/*
 * Supplies the stored Boolean result producer as a Koin scoped definition and throws when none was
 * given.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EditClubRetryErrorResultFactory(
    private val resultProducer: NavigationResultProducer<Boolean>?
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Boolean>> {
    /**
     * Runs when the producer is first resolved in a scope, so a null producer surfaces as an
     * exception there.
     */
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder
    ) = resultProducer
        ?: throw Exception("No NavigationResultProducer defined for this view model")
}
