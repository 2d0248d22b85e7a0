package live.bunch.model

data class FriendProspectId(val rawValue: String)
