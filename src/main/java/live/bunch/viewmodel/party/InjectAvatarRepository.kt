/*
 * Gives an AvatarRepository from Koin on each call, resolving against the component's own scope
 * when available or the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.avatar.AvatarRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Acts as a provider function so holders can postpone resolution until first use.
 */
class InjectAvatarRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AvatarRepository {

    override fun invoke(): AvatarRepository {
        // Non-scoped components have no scope of their own, so the root scope stands in.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(AvatarRepository::class, qualifier, parameters)
    }
}
