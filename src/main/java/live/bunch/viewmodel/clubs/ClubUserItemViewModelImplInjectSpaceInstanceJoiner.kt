/*
 * Wraps a Koin lookup of SpaceInstanceJoiner in a zero-argument function, so the joiner is
 * resolved only when invoke is called.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves SpaceInstanceJoiner from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectSpaceInstanceJoiner(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * Each invocation performs a new lookup. Whether repeated calls share one instance is decided by
   * the Koin definition, not by this class.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<SpaceInstanceJoiner>(qualifier, parameters)
}
