/*
 * Registers, under a Koin scope keyed by the GroupChatDetailsViewModel type, the coroutine scope
 * and navigation result producer given to the constructor, then declares that scope on the module
 * passed to invoke.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class GroupChatDetailsModuleDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<GroupChatDetailsViewModel.UserAction>?
): (Module) -> Unit {
    override fun invoke(module: Module) {
        // Local copies let the definition lambdas capture plain values instead of this object.
        val scope = scope
        val producer = producer
        val qualifier = TypeQualifier(GroupChatDetailsViewModel::class)
        ScopeDSL(qualifier, module).apply {
            
            scoped<CoroutineScope> {
                scope
            }
            
            scoped<NavigationResultProducer<GroupChatDetailsViewModel.UserAction>> {
                // A null producer fails only when something resolves it, not when the module is
                // built.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
            
        }
        module.scope(qualifier) {}
    }
}
