package live.bunch.model

data class AgoraAppId(val rawValue: String)
