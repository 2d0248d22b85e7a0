/*
 * Resolves the expanded overlay user settings navigator from Koin when the function is invoked, so
 * the lookup waits until the navigator is first needed instead of happening at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantExpandedOverlaySettingsNavigatorInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ExpandedOverlayUserSettingsViewModel.Navigator {

    override fun invoke(): ExpandedOverlayUserSettingsViewModel.Navigator {
        // A KoinScopeComponent resolves from its own scope, so scoped definitions are found; other
        // components resolve from the root scope. The optional qualifier and parameters are passed
        // straight to get.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
