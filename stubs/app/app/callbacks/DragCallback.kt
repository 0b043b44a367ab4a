package app.callbacks

/** Stand-in for foundation's drag-delta callback (library internal) that LifecycleTask's last kind hands to the draggable. */
class DragCallback(val node: Any?, val draggable: Any?, val owner: Any?, val kind: Int)
