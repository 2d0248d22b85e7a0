/*
 * Implements the error screen by producing a Unit navigation result when Okay is tapped.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class UnableToPostStatusModeratedErrorViewModelImpl(
    override val scope: Scope
) : UnableToPostStatusModeratedErrorViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the given Koin scope on first access.
     */
    private val resultProducer: NavigationResultProducer<Unit> by inject()

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
