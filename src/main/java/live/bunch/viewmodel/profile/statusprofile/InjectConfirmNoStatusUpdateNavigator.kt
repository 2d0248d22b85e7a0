/*
 * Provides ConfirmNoStatusUpdateViewModel.Navigator instances from Koin on demand, choosing the
 * lookup scope on each call from the component's type.
 */
package live.bunch.viewmodel.profile.statusprofile

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectConfirmNoStatusUpdateNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ConfirmNoStatusUpdateViewModel.Navigator> {
    override operator fun invoke(): ConfirmNoStatusUpdateViewModel.Navigator {
        // Because component is a val, this check takes the same branch on every call even though
        // it is evaluated each time.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ConfirmNoStatusUpdateViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
