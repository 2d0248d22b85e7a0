/*
 * Resolves a ParticipantCoordinator from Koin on each invocation, from the component's own scope
 * when it implements KoinScopeComponent and from the root scope otherwise; the nullable qualifier
 * and parameter factory pass through unchanged.
 */
package live.bunch.video

import live.bunch.managers.participants.ParticipantCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ParticipantCoordinatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ParticipantCoordinator {
    override fun invoke(): ParticipantCoordinator = (component as? KoinScopeComponent)?.scope
        ?.get<ParticipantCoordinator>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<ParticipantCoordinator>(qualifier, parameters)
}
