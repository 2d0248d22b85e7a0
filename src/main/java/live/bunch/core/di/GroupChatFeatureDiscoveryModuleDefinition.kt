/*
 * Builds a Koin scope keyed by the GroupChatFeatureDiscoveryViewModel type that holds the
 * constructor's coroutine scope and a producer of Choice results. The scoped entries are added
 * through ScopeDSL before the scope itself is declared on the module.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class GroupChatFeatureDiscoveryModuleDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<GroupChatFeatureDiscoveryViewModel.Choice>?
): (Module) -> Unit {
    override fun invoke(module: Module) {
        val scope = scope
        val producer = producer
        val qualifier = TypeQualifier(GroupChatFeatureDiscoveryViewModel::class)
        ScopeDSL(qualifier, module).apply {
            
            scoped<CoroutineScope> {
                scope
            }
            
            scoped<NavigationResultProducer<GroupChatFeatureDiscoveryViewModel.Choice>> {
                // Resolving this throws when no producer was passed; registration itself still
                // succeeds.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
            
        }
        // The empty block adds no definitions; the call declares the qualifier's scope on this
        // module.
        module.scope(qualifier) {}
    }
}
