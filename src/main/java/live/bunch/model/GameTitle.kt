package live.bunch.model

data class GameTitle(val rawValue: String)
