/*
 * Builds one pose view model per entry, all bound to the view model's scope and current status
 * pose id.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.Pose

internal class StatusProfilePosesFlowCollector(
    private val downstream: FlowCollector<List<StatusProfilePoseViewModelImpl>>,
    private val viewModel: StatusProfileViewModelImpl
) : FlowCollector<Any?> {
    /**
     * Takes Any? and casts it to a pose list, so 2 poses give 3 view models: a null id first, then
     * each pose id in order.
     */
    override suspend fun emit(value: Any?) {
        // A leading null entry stands for "no pose".
        downstream.emit((listOf(null) + (value as List<Pose>)).map { pose ->
            StatusProfilePoseViewModelImpl(
                viewModel.scope,
                pose?.id,
                viewModel.currentStatusPoseId
            )
        })
    }
}
