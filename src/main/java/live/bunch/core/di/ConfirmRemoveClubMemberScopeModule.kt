/*
 * Adds a Koin scope for ConfirmRemoveClubMemberViewModel to a module. It registers the given
 * coroutine scope and result producer as scoped definitions, and also adds the shared
 * screenLocalHelpers. The registration happens when it is invoked with a module.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class ConfirmRemoveClubMemberScopeModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scope = scope
        val resultProducer = resultProducer
        // Resolution of these definitions works only inside a Koin scope opened for this view
        // model.
        module.scope<ConfirmRemoveClubMemberViewModel> {
            scoped(definition = ConfirmRemoveClubMemberScopeProvider(scope))
            // A null producer is accepted at registration and throws only once something resolves
            // it.
            scoped(definition = ConfirmRemoveClubMemberResultProvider(resultProducer))
            screenLocalHelpers()
        }
    }
}
