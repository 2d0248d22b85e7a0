/*
 * The okay tap completes the navigation result with Unit, so the listener learns only that the tap
 * happened, with no data attached.
 */
package live.bunch.viewmodel.chat

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class GroupNameModerationFailedErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : GroupNameModerationFailedErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }

}
