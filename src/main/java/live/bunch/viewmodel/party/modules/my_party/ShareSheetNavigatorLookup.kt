/*
 * Resolves a ShareSheetSpaceLinkViewModel.Navigator from Koin each time it is invoked.
 * Implementing () -> Navigator lets it stand in wherever a deferred navigator provider is
 * expected.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShareSheetNavigatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ShareSheetSpaceLinkViewModel.Navigator {

    override operator fun invoke(): ShareSheetSpaceLinkViewModel.Navigator {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameters lambda, if any, is forwarded to Koin unevaluated. Koin throws if nothing
        // is registered for this class and qualifier.
        return scope.get(ShareSheetSpaceLinkViewModel.Navigator::class, qualifier, parameters)
    }
}
