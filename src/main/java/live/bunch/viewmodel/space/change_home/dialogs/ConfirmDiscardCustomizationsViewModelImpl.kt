/*
 * Dialog view model that turns taps into a navigation result: confirm produces true and cancel
 * produces false. Both go through a NavigationResultProducer<Boolean> taken from the Koin scope
 * passed to the constructor. Koin's inject() is lazy, so the producer is resolved on the first
 * tap, and that scope must be able to provide one by then. The dialog's navigator then receives
 * this value as the Boolean result.
 */
package live.bunch.viewmodel.space.change_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ConfirmDiscardCustomizationsViewModelImpl(
    override val scope: Scope
) : ConfirmDiscardCustomizationsViewModel,
    KoinScopeComponent {

    /***********************************************************************************************
     * State                                                                                       *
     ***********************************************************************************************/
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    /***********************************************************************************************
     * API                                                                                         *
     ***********************************************************************************************/
    override fun onConfirmTapped() = resultProducer.produce(true)
    /**
     * Cancel feeds the same producer as confirm, only with false, so the caller can tell the two
     * choices apart.
     */
    override fun onCancelTapped() = resultProducer.produce(false)
}
