/*
 * Gives callers a ViewModelProvider resolved from Koin at invoke time, keyed by the stored
 * qualifier and parameters.
 */
package live.bunch.viewmodel.party

import live.bunch.core.di.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> ViewModelProvider {

    override fun invoke(): ViewModelProvider {
        // Implementing KoinScopeComponent routes the lookup to the component's scope; otherwise
        // the root scope is used.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(ViewModelProvider::class, qualifier, parameters)
        }
    }

}
