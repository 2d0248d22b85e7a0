/*
 * A file-private function object that takes a JoinSpaceInstanceByPartyIdResponse and returns
 * without doing anything.
 */
package live.bunch.repository.space

import live.bunch.network.space.JoinSpaceInstanceByPartyIdResponse

private object SpaceRepositoryImplJoinSpaceInstance11: (JoinSpaceInstanceByPartyIdResponse) -> Unit {
    override operator fun invoke(it: JoinSpaceInstanceByPartyIdResponse) {
    }

}
