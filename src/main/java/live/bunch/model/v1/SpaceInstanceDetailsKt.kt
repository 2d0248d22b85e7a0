/*
 * Gives null instead of a default AccountId when no owner is set.
 */
package live.bunch.model.v1

public val SpaceInstanceDetailsOrBuilder.ownerAccountIdOrNull: live.bunch.model.v1.AccountId?
      get() = if (hasOwnerAccountId()) getOwnerAccountId() else null
