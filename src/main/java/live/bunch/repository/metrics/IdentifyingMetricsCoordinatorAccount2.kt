/*
 * Suspending function object that packs an account id, its identity and a nullable enabled flag
 * into an AccountRepoChunk, keeping argument order.
 */
package live.bunch.repository.metrics

import live.bunch.model.AccountId
import live.bunch.model.FirebaseIdentity
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.AccountRepoChunk

internal object IdentifyingMetricsCoordinatorAccount2 : suspend (AccountId, FirebaseIdentity, Boolean?) -> AccountRepoChunk {
  override suspend fun invoke(id: AccountId, identity: FirebaseIdentity, enabled: Boolean?): AccountRepoChunk = AccountRepoChunk(id, identity, enabled)
}
