/*
 * Supplies a ProfileMusicInfoCardViewModel.Navigator from Koin as a () -> Navigator, searching the
 * component's scope if it has one and the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectProfileMusicInfoCardNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ProfileMusicInfoCardViewModel.Navigator> {
    override operator fun invoke(): ProfileMusicInfoCardViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            // A component without a scope reaches only root-level definitions, so a Navigator
            // declared solely inside a scope cannot be resolved on this path.
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ProfileMusicInfoCardViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
