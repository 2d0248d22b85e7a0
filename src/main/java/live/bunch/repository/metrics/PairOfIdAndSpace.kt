package live.bunch.repository.metrics

import kotlin.Pair

import live.bunch.model.AccountId
import live.bunch.model.space.Space

/**
 * Pairs the account id with the current space.
 */
@JvmName("pairOfIdAndSpace")
private suspend operator fun AccountId.invoke(
  space: Space?,
): Pair<AccountId, Space?> {
  // Keeps the account id and current space together; the space may be null.
  return Pair(
    this,
    space,
  )
}
