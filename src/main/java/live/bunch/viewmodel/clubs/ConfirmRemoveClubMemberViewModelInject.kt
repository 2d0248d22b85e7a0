/*
 * Lazy initializer that resolves the Boolean navigation result producer from Koin for the
 * remove-member confirmation view model.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ConfirmRemoveClubMemberViewModelInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val function: (() -> ParametersHolder)? = null
) : Function0<NavigationResultProducer<Boolean>> {
    override operator fun invoke(): NavigationResultProducer<Boolean> {
        // Scoped components resolve from their own scope; any other component falls back to the
        // root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The class lookup erases the type argument, so this cast to a Boolean producer is
        // unchecked.
        return scope.get(NavigationResultProducer::class, qualifier, function) as NavigationResultProducer<Boolean>
    }
}
