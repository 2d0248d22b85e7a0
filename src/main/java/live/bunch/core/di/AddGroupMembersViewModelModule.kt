package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.model.AccountId
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

/**
 * Binds [AddGroupMembersModalViewModel]'s two non-Koin-resolvable
 * constructor args per call site:
 *
 *  - [scope] — a [CoroutineScope] for the modal.
 *  - [producer] — the entry's [NavigationResultProducer]. When it is
 *    missing, resolving it throws.
 *
 * Same pattern as [live.bunch.core.di.AddFriendsModalViewModelModule]; the only
 * difference is the producer's typed `Unit` → `List<AccountId>` shape.
 */
internal class AddGroupMembersViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<List<AccountId>>?
) : Function1<Module, Unit> {
    override fun invoke(
        self: Module,
    ) {
        val qualifier = TypeQualifier(AddGroupMembersModalViewModel::class)
        // Definitions live in a scope keyed by the view model's type, so each navigation entry's
        // scope gets its own instances.
        self.scope(qualifier) {
            scoped<CoroutineScope> {
                scope
            }
            scoped<NavigationResultProducer<List<AccountId>>> {
                // Resolving without a producer throws here rather than injecting null; building
                // the module still succeeds.
                if (producer != null) producer else throw Exception("No NavigationResultProducer defined for this view model")
            }
            // Shared helpers are bound in the same scope, so they live and die with this entry.
            screenLocalHelpers()
        }
    }
}
