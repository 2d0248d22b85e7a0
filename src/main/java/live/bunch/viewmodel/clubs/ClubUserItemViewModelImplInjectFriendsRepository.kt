/*
 * Wraps a Koin lookup of FriendsRepository in a zero-argument function, so resolution is postponed
 * until invoke runs.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.repository.friend.FriendsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves FriendsRepository from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectFriendsRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The parameters lambda is handed to get without being called here. It therefore runs only if
   * Koin needs it during resolution. A missing definition makes get throw.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<FriendsRepository>(qualifier, parameters)
}
