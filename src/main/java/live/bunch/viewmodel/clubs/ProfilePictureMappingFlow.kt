package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureMappingFlow(
    private val upstream: Flow<Any?>,
) : Flow<ProfilePicture> {

    override suspend fun collect(
        collector: FlowCollector<ProfilePicture>,
    ) = upstream.collect(
        ProfilePictureMappingCollector(collector)
    )
}
