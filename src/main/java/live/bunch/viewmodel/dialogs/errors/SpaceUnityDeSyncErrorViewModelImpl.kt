/*
 * Finishes the desync dialog by producing a Unit result through the injected producer when Go to
 * my home is tapped.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class SpaceUnityDeSyncErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>,
) : SpaceUnityDeSyncErrorViewModel {

    override fun onGoToMyHomeTapped() {
        resultProducer.produce(Unit)
    }
}
