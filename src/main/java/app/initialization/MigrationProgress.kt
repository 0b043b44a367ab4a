package app.initialization

/**
 * MultiFunction3's kind 0: the progress callback MigrationCoroutine hands to migrateWallpapers,
 * taking (status text, fraction done, wallpapers written so far).
 */
class MigrationProgress(val captured: InitializationViewModel) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val result = Unit
        val viewModel = captured
        val message = first as String
        val progress = second as Float
        val migrationProgress = viewModel._migrationProgress
        viewModel._migrationStatus.value = message
        migrationProgress.value = progress
        return result
    }
}
