/*
 * Supplies an AvatarRepository on demand as a zero-argument function, resolving it from Koin when
 * called rather than at construction.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.avatar.AvatarRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAvatarRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AvatarRepository {

    override fun invoke(): AvatarRepository {
        // A component with its own Koin scope resolves there; any other component falls back to
        // the Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get<AvatarRepository>(qualifier, parameters)
    }
}
