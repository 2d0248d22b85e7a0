/*
 * Unsafe display name error dialog whose Okay tap hands Unit to the result producer, its only
 * outcome.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class DisplayNameUnsafeErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : DisplayNameUnsafeErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
