/*
 * Registers, in a Koin scope keyed by the AddFriendsModalViewModel type, the caller's coroutine
 * scope, its navigation result producer and the screen-local helpers; invoking this on a Module
 * adds those definitions.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

internal class AddFriendsModalViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
) : Function1<Module, Unit> {
    override fun invoke(
        self: Module,
    ) {
        val qualifier = TypeQualifier(AddFriendsModalViewModel::class)
        self.scope(qualifier) {
            scoped<CoroutineScope> {
                scope
            }
            scoped<NavigationResultProducer<Unit>> {
                // A null producer fails only when the producer is resolved, not when the module is
                // invoked.
                if (producer != null) producer else throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
