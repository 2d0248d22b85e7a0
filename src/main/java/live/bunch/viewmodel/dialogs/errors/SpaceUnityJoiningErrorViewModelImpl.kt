/*
 * Finishes the joining-error dialog by producing a Unit result through the injected producer when
 * Okay is tapped.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class SpaceUnityJoiningErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>,
) : SpaceUnityJoiningErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
