/*
 * A file-private function object that takes a JoinSpaceInstanceByInstanceIdResponse and returns
 * without doing anything.
 */
package live.bunch.repository.space

import live.bunch.network.space.JoinSpaceInstanceByInstanceIdResponse

private object SpaceRepositoryImplJoinSpaceInstance2: (JoinSpaceInstanceByInstanceIdResponse) -> Unit {
    override operator fun invoke(it: JoinSpaceInstanceByInstanceIdResponse) {
    }

}
