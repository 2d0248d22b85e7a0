/*
 * Implements the error screen with a NavigationResultProducer<Unit> that is injected lazily from
 * the Koin scope. Tapping okay produces the screen's only result.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

public class ClubNotFoundErrorViewModelImpl(
    override val scope: Scope
) : ClubNotFoundErrorViewModel, KoinScopeComponent
{

    // region Dependencies

    private val resultProducer: NavigationResultProducer<Unit> by inject()
    // endregion Dependencies

    // region ClubNotFoundErrorViewModel

    override fun onOkayTapped()
    {
        // Unit carries no data, so producing it only signals that the user dismissed the screen.
        resultProducer.produce(Unit)
    }

    // endregion ClubNotFoundErrorViewModel
}
