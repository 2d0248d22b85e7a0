/*
 * Supplies the confirm-reset dialog's Navigator as a factory, so nothing is fetched from Koin
 * until the returned lambda runs.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun KoinComponent.confirmResetNavigatorInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> ConfirmResetSpaceCustomizationsViewModel.Navigator {
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each call repeats the lookup, so whether the same Navigator comes back depends on how it
        // is registered in Koin.
        scope.get(ConfirmResetSpaceCustomizationsViewModel.Navigator::class, qualifier, parameters)
    }
}
