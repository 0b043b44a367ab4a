package executors

/** Stand-in for Glide's GlideExecutor thread-factory runnable (internal): whether network access is forbidden while it runs. */
class PolicyRunnable {
    @JvmField var preventNetwork: Boolean = false
}
