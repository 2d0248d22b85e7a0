/*
 * Fetches a ChangeProfileMusicViewModel.Navigator from Koin when called, so the dependency is
 * looked up at first use rather than when this object is built.
 */
package live.bunch.viewmodel.profile.statusprofile

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectChangeProfileMusicNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChangeProfileMusicViewModel.Navigator> {
    /**
     * Each call performs the full lookup again, so callers that want one shared result must cache
     * it themselves.
     */
    override operator fun invoke(): ChangeProfileMusicViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ChangeProfileMusicViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
