/*
 * Koin definition returning a new VideoSpacePartyJoiningCoordinatorImpl with no arguments on each
 * invoke, reading neither the scope nor the parameters.
 */
package live.bunch.core.di

import live.bunch.video.VideoSpacePartyJoiningCoordinator
import live.bunch.video.VideoSpacePartyJoiningCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoSpacePartyJoiningCoordinatorDefinition :
    Function2<Scope, ParametersHolder, VideoSpacePartyJoiningCoordinator> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoSpacePartyJoiningCoordinator {
        return VideoSpacePartyJoiningCoordinatorImpl()
    }
}
