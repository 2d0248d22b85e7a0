/*
 * Defers resolving the ConfirmLeaveViewModel.Navigator from Koin until invoke, and passes the
 * stored qualifier and parameter supplier through unchanged.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedConfirmLeaveNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> ConfirmLeaveViewModel.Navigator {

    override fun invoke(): ConfirmLeaveViewModel.Navigator {
        // Scope choice: the component's own scope when it implements KoinScopeComponent, otherwise
        // the root scope of its Koin instance.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(ConfirmLeaveViewModel.Navigator::class, qualifier, parameters)
        }
    }

}
