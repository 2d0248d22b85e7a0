/*
 * Resolves a ShareSheetBunchieProfileViewModel.Navigator through Koin whenever it is called.
 * Because it implements Function0, it fits anywhere a () -> Navigator is expected.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.profile.ShareSheetBunchieProfileViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectShareSheetBunchieProfileNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ShareSheetBunchieProfileViewModel.Navigator> {
    /**
     * The class literal, qualifier and parameters go straight to Scope.get. If no definition
     * matches them, the call throws instead of returning null.
     */
    override operator fun invoke(): ShareSheetBunchieProfileViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ShareSheetBunchieProfileViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
