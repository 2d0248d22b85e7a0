/*
 * Supplies the stored Unit result producer as a Koin scoped definition and throws when none was
 * given.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EditGroupNameResultFactory(
    private val resultProducer: NavigationResultProducer<Unit>?
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    /**
     * Runs on first resolution in a scope, so a missing producer fails then rather than at module
     * setup.
     */
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder
    ) = resultProducer
        ?: throw Exception("No NavigationResultProducer defined for this view model")
}
