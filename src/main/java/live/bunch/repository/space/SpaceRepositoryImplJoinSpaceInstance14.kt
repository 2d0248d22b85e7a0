/*
 * A file-private function object that takes a JoinSpaceInstanceByClubIdResponse and returns
 * without doing anything.
 */
package live.bunch.repository.space

import live.bunch.network.space.JoinSpaceInstanceByClubIdResponse

private object SpaceRepositoryImplJoinSpaceInstance14: (JoinSpaceInstanceByClubIdResponse) -> Unit {
    override operator fun invoke(it: JoinSpaceInstanceByClubIdResponse) {
    }

}
