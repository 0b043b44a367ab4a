package app.lambdas

/** Stand-in for foundation's drag loop lambda (library internal) that LifecycleTask's last kind hands to the draggable. */
class DragLambda(val node: Any?, val draggable: Any?, val job: Any?, val scope: Any?)
