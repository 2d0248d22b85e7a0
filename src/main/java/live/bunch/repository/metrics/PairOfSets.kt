package live.bunch.repository.metrics

import live.bunch.model.AccountId

/**
 * Pairs the two sets of account ids.
 */
@JvmName("pairOfSets")
private suspend operator fun Set<AccountId>.invoke(
  manuallyJoinedSpaces: Set<AccountId>,
): Pair<Set<AccountId>, Set<AccountId>> {
  // The receiver is the joined set and the argument the manually joined set, in that order.
  return Pair(
    this,
    manuallyJoinedSpaces,
  )
}
