package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

/**
 * Adapts an untyped collector to a typed one; any element that is not a ProfilePicture throws
 * ClassCastException here.
 */
class ProfilePictureFlowCollector (
    val collector: FlowCollector<ProfilePicture>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit (value as ProfilePicture)
    }
}
