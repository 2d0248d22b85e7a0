/*
 * Resolves a DashAssistantUserFlow through Koin each time it is invoked, so holders of this
 * function get the dependency only when they ask for it.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.dash.DashAssistantUserFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectDashAssistantUserFlow(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DashAssistantUserFlow> {
    override operator fun invoke(): DashAssistantUserFlow {
        // The component's type, fixed at construction, decides which scope answers: its own scope
        // or the root scope.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            DashAssistantUserFlow::class,
            qualifier,
            parameters
        )
    }
}
