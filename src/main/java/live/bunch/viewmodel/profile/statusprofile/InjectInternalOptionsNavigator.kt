/*
 * Resolves an InternalOptionsViewModel.Navigator from Koin on each invoke. It reads from the
 * component's scope when the component is a KoinScopeComponent and from the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.development.InternalOptionsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectInternalOptionsNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InternalOptionsViewModel.Navigator> {
    override operator fun invoke(): InternalOptionsViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            // getKoin returns the component's Koin instance, and the root scope searched here
            // comes from that instance's scope registry.
            component.getKoin().scopeRegistry.rootScope
        }.get(
            InternalOptionsViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
