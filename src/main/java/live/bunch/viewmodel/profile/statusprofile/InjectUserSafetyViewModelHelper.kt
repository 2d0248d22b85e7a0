/*
 * Gives a deferred way to obtain UserSafetyViewModelHelper from Koin, using the qualifier and
 * parameters captured when this object was built.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectUserSafetyViewModelHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserSafetyViewModelHelper {

    override fun invoke(): UserSafetyViewModelHelper {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // No result is cached here, so a factory definition yields a new helper on each call and a
        // single definition yields the same one.
        return scope.get<UserSafetyViewModelHelper>(qualifier, parameters)
    }
}
