/*
 * Resolves a VideoController from Koin whenever the function is invoked, so the lookup waits until
 * call time and is not done at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.video.VideoController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantVideoControllerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> VideoController {

    override fun invoke(): VideoController {
        // A scoped component resolves from its own scope; otherwise its Koin root scope is used.
        // The optional qualifier and parameters are passed straight to get.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
