/*
 * A file-private function object that takes a JoinSpaceInstanceByCodeResponse and returns without
 * doing anything.
 */
package live.bunch.repository.space

import live.bunch.network.space.JoinSpaceInstanceByCodeResponse

private object SpaceRepositoryImplJoinSpaceInstance5: (JoinSpaceInstanceByCodeResponse) -> Unit {
    override operator fun invoke(it: JoinSpaceInstanceByCodeResponse) {
    }

}
