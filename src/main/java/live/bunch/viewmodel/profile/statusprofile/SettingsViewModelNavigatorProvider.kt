/*
 * Resolves the SettingsViewModel.Navigator from Koin each time it is called, so holding a
 * reference to this provider delays the lookup until the navigator is needed.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.settings.SettingsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsViewModelNavigatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SettingsViewModel.Navigator {

    override fun invoke(): SettingsViewModel.Navigator {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // The nested Navigator class is the lookup key, so the binding must be declared for that
        // class together with the given qualifier.
        return scope.get(
            clazz = SettingsViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
