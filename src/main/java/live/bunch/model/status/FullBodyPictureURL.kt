package live.bunch.model.status

data class FullBodyPictureURL(val rawValue: String)
