/*
 * Acts as a function that fetches the ChatController from Koin on each call, so nothing is
 * resolved until it is first used.
 */
package live.bunch.repository.chat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.chat.ChatController

internal class ChatControllerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChatController {

    override fun invoke(): ChatController {
        // A KoinScopeComponent contributes its own scope; otherwise the lookup uses the root scope
        // of the component's Koin.
        val scope =
            (component as? KoinScopeComponent)?.scope
                ?: component.getKoin().scopeRegistry.rootScope

        return scope.get<ChatController>(qualifier = qualifier, parameters = parameters)
    }

}
