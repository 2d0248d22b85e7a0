/*
 * Wraps a Koin lookup of PartyRepository in a zero-argument function, so the repository is fetched
 * only when invoke runs.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves PartyRepository from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectPartyRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The return type is Any?, so callers cast to PartyRepository. Koin's get throws when no
   * definition matches the type and qualifier.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<PartyRepository>(qualifier, parameters)
}
