/*
 * Wraps a Koin lookup of TimestampProvider in a zero-argument function, so resolution happens only
 * on invoke.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.platform.TimestampProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves TimestampProvider from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectTimestampProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The returned Any? must be cast by the caller. A missing definition for the type and qualifier
   * makes get throw instead of returning null.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<TimestampProvider>(qualifier, parameters)
}
