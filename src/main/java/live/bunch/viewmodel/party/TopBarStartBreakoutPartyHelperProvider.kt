/*
 * Resolves a StartBreakoutPartyHelper from Koin whenever it is invoked. It looks in the
 * component's scope if the component has one, and otherwise in the root scope.
 */
package live.bunch.viewmodel.party

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarStartBreakoutPartyHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<StartBreakoutPartyHelper> {
    /**
     * Every call performs the lookup again with the stored qualifier and parameters, because no
     * result is kept.
     */
    override fun invoke(): StartBreakoutPartyHelper = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
