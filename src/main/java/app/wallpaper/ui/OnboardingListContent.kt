/*
 * Builds the onboarding settings list by being called with a LazyListScope. Each call adds a
 * preview card, a source section and a frequency toggle, then at most one extra row picked by the
 * current SyncInterval. All rows receive the same showEveryUnlock flag. frequencyState.value is
 * read while the list is built, so the extra row matches the interval at that moment.
 */
package app.wallpaper.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.worker.SyncInterval

internal class OnboardingListContent(
    private val showEveryUnlock: Boolean,
    private val settings: ApplicationSettingsViewModel,
    private val wallpaperState: State<Boolean>,
    private val frequencyState: State<SyncInterval>,
    private val scheduleState: MutableState<Boolean>,
    private val lockState: State<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
    scope.item {
        WallpaperPreviewCard(
            isEveryUnlock = showEveryUnlock,
        )
    }

    scope.item {
        WallpaperSourceSection(
            settings = settings,
            isEveryUnlock = showEveryUnlock,
            wallpaperState = wallpaperState,
        )
    }

    scope.item {
        WallpaperFrequencyToggle(
            settings = settings,
            isEveryUnlock = showEveryUnlock,
            frequencyState = frequencyState,
        )
    }

    // Extra rows depend on the chosen change frequency.
    if (frequencyState.value == SyncInterval.DAILY) {
        scope.item {
            SetWallpaperTimeRow(
                scheduleState = scheduleState,
                isEveryUnlock = showEveryUnlock,
                lockState = lockState,
            )
        }
    }

    // The two intervals are distinct values, so at most one extra row appears. Any other interval
    // adds neither.
    if (frequencyState.value == SyncInterval.EVERY_UNLOCK) {
        scope.item {
            AccessibilityPermissionRow(isEveryUnlock = showEveryUnlock)
        }
    }
    }
}
