/*
 * Wraps a Koin lookup of BunchUserOptionsViewModel.Navigator in a zero-argument function, so
 * resolution waits until invoke and uses whichever scope the component exposes then.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves BunchUserOptionsViewModel.Navigator from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectBunchUserOptionsViewModelNavigator(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * The qualifier and the parameter factory pass straight through to get. A null qualifier selects
   * the unqualified definition, and a null factory supplies no parameters.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<BunchUserOptionsViewModel.Navigator>(qualifier, parameters)
}
