/*
 * Wraps a Koin lookup of ClubsRepository in a zero-argument function, so the lookup runs only when
 * invoke is called.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.repository.clubs.ClubsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves ClubsRepository from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectClubsRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * A component that implements KoinScopeComponent is searched through its own scope. Any other
   * component goes to the global root scope. The result is untyped and must be cast.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<ClubsRepository>(qualifier, parameters)
}
