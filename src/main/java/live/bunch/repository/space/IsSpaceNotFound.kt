/*
 * True only when the throwable is a SpaceNotFoundException or one of its subclasses.
 */
package live.bunch.repository.space

import live.bunch.network.space.SpaceNotFoundException

internal suspend fun Throwable.isSpaceNotFound(): Boolean = this is SpaceNotFoundException
