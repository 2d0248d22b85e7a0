package live.bunch.viewmodel.dialogs.errors

import live.bunch.core.BuildType
import live.bunch.viewmodel.navigation.NavigationResultProducer

/**
 * @param debugInfo is kept for DEV, STAGING and BETA builds and dropped for PROD builds.
 */
class GenericErrorViewModelImpl(
    debugInfo: String?,
    buildType: BuildType,
    private val resultProducer: NavigationResultProducer<Unit>
) : GenericErrorViewModel {

    /**
     * The when covers every build type with no else branch, so adding a build type forces a
     * decision here.
     */
    override val debugInfo: String? = when(buildType) {
        BuildType.DEV, BuildType.STAGING, BuildType.BETA -> debugInfo
        BuildType.PROD -> null
    }

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
