/*
 * Acts as a lazy ChatRepository provider. Each invoke asks Koin again, so whether the same
 * instance comes back depends on how the definition is registered.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.chat.ChatRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectChatRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChatRepository {

    override fun invoke(): ChatRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // A null qualifier and null parameters select the default definition with no arguments.
        // Koin throws if nothing matches.
        return scope.get<ChatRepository>(qualifier, parameters)
    }
}
