package lifecycles

/** Stand-in for the source (internal) that CoroutineTask.launchOnMainAndJoin hands to k0 kind 5. */
class LifecycleSource
