package material

/** Stand-in for the owner of a material drag (internal) that CoroutineTask hands to a ScrollBlock. */
class DragOwner
