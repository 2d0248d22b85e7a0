/*
 * Looks up UserPresenceHelper from Koin whenever it is invoked, so nothing is resolved before the
 * caller needs it.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.presence.UserPresenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectUserPresenceHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserPresenceHelper {

    override fun invoke(): UserPresenceHelper {
        // Scoped components resolve in their own scope and others in the root scope; an absent
        // definition makes Koin throw.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get<UserPresenceHelper>(qualifier, parameters)
    }
}
