package o1

/** One camera as the Camera tab shows it: its id, megapixels with the side it faces, aspect ratio and focal length. */
data class CameraBean(val id: String, val size: String, val ratio: String, val focus: String)
