package unnamed

// Owner of a camera graph (cameraGraph, a CameraGraph); a Kotlin property so that Java owners implement it with getCameraGraph().
interface CameraGraphOwner {
    val cameraGraph: Any?
}
