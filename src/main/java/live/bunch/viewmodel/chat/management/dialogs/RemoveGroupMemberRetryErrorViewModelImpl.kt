/*
 * Answers the retry dialog with true for try again or false for cancel, through a producer taken
 * from the given Koin scope.
 */
package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class RemoveGroupMemberRetryErrorViewModelImpl(
    override val scope: Scope
) : RemoveGroupMemberRetryErrorViewModel, KoinScopeComponent {

    /**
     * Injected lazily, so the scope only needs to hold a producer by the first tap.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override fun onTryAgainTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
