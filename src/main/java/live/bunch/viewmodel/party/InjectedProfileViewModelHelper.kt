/*
 * Lazily obtains a ProfileViewModelHelper from Koin, so the helper is looked up only once a caller
 * invokes this function object.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedProfileViewModelHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> ProfileViewModelHelper {

    override fun invoke(): ProfileViewModelHelper {
        // The scope is chosen first from the component's type, and then get runs with the stored
        // qualifier and parameters.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(ProfileViewModelHelper::class, qualifier, parameters)
        }
    }

}
