/*
 * Provides a PartyActivitySelectionHelper by resolving it from Koin at invoke time rather than
 * when this object is built.
 */
package live.bunch.viewmodel.party

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedPartyActivitySelectionHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> PartyActivitySelectionHelper {

    override fun invoke(): PartyActivitySelectionHelper {
        // Uses the component's scope if it is a KoinScopeComponent, or else the root scope of its
        // Koin instance.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(PartyActivitySelectionHelper::class, qualifier, parameters)
        }
    }

}
