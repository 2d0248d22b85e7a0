/*
 * Fetches a ChangeHomeSpaceViewModel.Navigator from Koin on demand, using the calling component's
 * scope when it has one instead of the root scope.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectChangeHomeSpaceNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChangeHomeSpaceViewModel.Navigator> {
    /**
     * A null qualifier asks for the unqualified definition, and a null parameters lambda means the
     * definition receives no injected parameters.
     */
    override operator fun invoke(): ChangeHomeSpaceViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ChangeHomeSpaceViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
