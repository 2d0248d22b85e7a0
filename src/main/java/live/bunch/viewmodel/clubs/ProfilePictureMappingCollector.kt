package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureMappingCollector(
    private val collector: FlowCollector<ProfilePicture>
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        value as ProfilePicture
    )
}
