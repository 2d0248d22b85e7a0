/*
 * Wraps a Koin lookup of HapticFeedbackProducer in a zero-argument function, so the producer is
 * resolved only when invoke is called.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.platform.HapticFeedbackProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves HapticFeedbackProducer from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectHapticFeedbackProducer(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The scope is chosen on every call rather than stored. A component that is a KoinScopeComponent
   * searches its own scope, and any other component uses the root scope.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<HapticFeedbackProducer>(qualifier, parameters)
}
