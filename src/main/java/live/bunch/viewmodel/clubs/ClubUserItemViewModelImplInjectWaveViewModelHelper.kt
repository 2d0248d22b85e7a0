/*
 * Wraps a Koin lookup of WaveViewModelHelper in a zero-argument function, so the helper is fetched
 * only when invoke is called.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.WaveViewModelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves WaveViewModelHelper from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectWaveViewModelHelper(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The result is typed Any? and must be cast to WaveViewModelHelper. Koin's get throws if nothing
   * matches the type and qualifier.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<WaveViewModelHelper>(qualifier, parameters)
}
