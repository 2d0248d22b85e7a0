/*
 * Resolves a ProfileViewModelHelper from Koin whenever it is invoked. As a () ->
 * ProfileViewModelHelper, it can be passed as a lazy provider of the helper.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfileViewModelHelperLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProfileViewModelHelper {

    override operator fun invoke(): ProfileViewModelHelper {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // This object caches nothing, so each call looks the definition up again. A null qualifier
        // selects the default definition.
        return scope.get(ProfileViewModelHelper::class, qualifier, parameters)
    }
}
