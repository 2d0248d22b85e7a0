package live.bunch.viewmodel.user_profile

import live.bunch.model.friend.RelationshipDetails

// Number of mutual friends, zero while the relationship details are unknown.
internal inline fun mutualFriendCount(relationshipDetails: RelationshipDetails?): Int =
    relationshipDetails?.mutualFriendCount ?: 0
