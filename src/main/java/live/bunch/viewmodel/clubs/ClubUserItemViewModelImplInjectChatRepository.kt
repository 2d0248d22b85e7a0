/*
 * Wraps a Koin lookup of ChatRepository in a zero-argument function, so the repository is fetched
 * only when invoke is called.
 */
package live.bunch.viewmodel.clubs

import kotlin.jvm.internal.Lambda
import live.bunch.repository.chat.ChatRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves ChatRepository from the component's own scope, falling back to the root scope
class ClubUserItemViewModelImplInjectChatRepository(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), () -> Any? {

  /**
   * Each call repeats the lookup. Whether the same instance comes back depends on how
   * ChatRepository is declared in Koin, for example as single or factory.
   */
  override fun invoke(): Any? = (if (component is KoinScopeComponent) {
    component.scope
  } else {
    component.getKoin().scopeRegistry.rootScope
  }).`get`<ChatRepository>(qualifier, parameters)
}
