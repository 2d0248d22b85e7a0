package live.bunch.repository.space

import live.bunch.repository.metrics.PartyStatusTracker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectPartyStatusTracker(
   private val component: KoinComponent,
   private val qualifier: Qualifier?,
   private val parameters: (() -> ParametersHolder)?
) : Function0<PartyStatusTracker> {
   /**
    * Resolved on every invoke, so the tracker instance follows the Koin definition's lifetime
    * rather than this object's.
    */
   override fun invoke(): PartyStatusTracker = (component as? KoinScopeComponent)?.let {
       // The scoped definition takes precedence, and the root container is used only for non-scope
       // components.
       it.scope.get<PartyStatusTracker>(qualifier, parameters)
   } ?: component.getKoin().get<PartyStatusTracker>(qualifier, parameters)

}
