package image

/** Stand-in for an async image painter's state (library internal); DispatchLambda kind 4 only casts to it. */
open class ImageState
