package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapCollector(
    private val collector: FlowCollector<ProfilePicture?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked narrowing cast: a non-null value of another type throws ClassCastException
        // here, while null passes through.
        collector.emit(value as ProfilePicture?)
    }
}
