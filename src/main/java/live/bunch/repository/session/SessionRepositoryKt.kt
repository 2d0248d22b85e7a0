@file:JvmName("SessionRepositoryKt")

package live.bunch.repository.session

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Suspends until the current session reports a connected state.
 */
suspend fun SessionRepository.waitUntilConnected() {
    // Returns as soon as the flow emits true; if true is already the current value it returns at
    // once, and it suspends forever if true never comes.
    isConnected.filter { isConnected -> isConnected }.first()
}
