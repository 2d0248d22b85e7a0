/*
 * An empty interface that declares no members, so implementing it adds no methods to provide.
 */
package live.bunch.network

interface NetworkStatusCoordinator
