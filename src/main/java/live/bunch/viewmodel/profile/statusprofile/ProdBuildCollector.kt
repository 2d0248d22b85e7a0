/*
 * Forces each Boolean to false on PROD builds and passes it on unchanged on every other build
 * type.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.core.BuildType

class ProdBuildCollector<in T>(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: StatusProfileViewModelImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // For example, true emits true on a non-PROD build and false on PROD, while false always
        // emits false.
        collector.emit(value && viewModel.buildType != BuildType.PROD)
    }
}
