/*
 * Declares a single start call for coordinating space parties.
 */
package live.bunch.repository.space

interface SpacePartyCoordinator {
    fun start()
}
