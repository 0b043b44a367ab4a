package tasks

/** Stand-in for the task (internal) that CoroutineTask.launchOnMainAndJoin hands to k0 kind 5. */
class PendingTask
