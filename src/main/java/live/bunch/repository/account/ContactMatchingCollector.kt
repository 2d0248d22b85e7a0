/*
 * Forwards each collected Boolean into the repository's isContactMatchingEnabled through tryEmit,
 * so collection never suspends.
 */
package live.bunch.repository.account

import kotlinx.coroutines.flow.FlowCollector

internal class ContactMatchingCollector(private val repository: AccountRepositoryImpl) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    repository.isContactMatchingEnabled.tryEmit(value)
  }
}
