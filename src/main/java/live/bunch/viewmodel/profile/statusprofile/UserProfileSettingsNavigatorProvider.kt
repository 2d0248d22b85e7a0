/*
 * Acts as a function that resolves a UserProfileSettingsViewModel.Navigator from Koin on demand,
 * so dependency lookup happens at call time and not when the provider is built.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class UserProfileSettingsNavigatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserProfileSettingsViewModel.Navigator {
    override fun invoke(): UserProfileSettingsViewModel.Navigator {
        // Non-scoped components fall back to the root scope, so a navigator declared only inside a
        // scope is not found from them.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
