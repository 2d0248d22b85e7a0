/*
 * A file-private function object that takes a JoinSpaceInstanceBySpaceIdResponse and returns
 * without doing anything.
 */
package live.bunch.repository.space

import live.bunch.network.space.JoinSpaceInstanceBySpaceIdResponse

private object SpaceRepositoryImplJoinSpaceInstance9: (JoinSpaceInstanceBySpaceIdResponse) -> Unit {
    override operator fun invoke(it: JoinSpaceInstanceBySpaceIdResponse) {
    }

}
