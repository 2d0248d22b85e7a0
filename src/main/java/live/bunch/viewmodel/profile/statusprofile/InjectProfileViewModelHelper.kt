/*
 * Defers getting a ProfileViewModelHelper from Koin until the function is called, choosing the
 * scope from the component's type.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectProfileViewModelHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProfileViewModelHelper {

    override fun invoke(): ProfileViewModelHelper {
        // A KoinScopeComponent exposes its own scope; a plain KoinComponent uses the root scope of
        // its Koin instance.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get<ProfileViewModelHelper>(qualifier, parameters)
    }
}
