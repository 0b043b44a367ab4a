package me.eldevia.vanderwaals.feature.wallpaper.presentation

import android.app.AlarmManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.ViewModelProvider
import app.initialization.setupComposableScreens
import app.settings.SettingsViewModel
import app.wallpaper.ui.SetupViewModel
import app.detail.MainViewModel
import app.initialization.InitializationViewModel
import app.ui.MainActivityInjector
import app.ui.ScreenContent
import app.ui.ThemeChangeLogger
import app.ui.dialogs.LiveWallpaperDialog
import compose.node.Composer
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.WallpaperSettings
import app.photocache.PreferenceStore
import engagement.EngagementRepository

/**
 * Main activity for the wallpaper app.
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /** Set by MainActivityInjector once the fields below are injected. */
    @JvmField
    var initialized = false

    lateinit var settingsViewModel: SettingsViewModel

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Wallpaper repository, used for tracking wallpaper events.
     */
    @Inject
    lateinit var wallpaperRepository: EngagementRepository
    
    /**
     * Wallpaper settings to read time-based change setting for analytics.
     */
    @Inject
    lateinit var wallpaperSettings: WallpaperSettings

    @Inject
    lateinit var appPreferences: PreferenceStore
    
    // Permission state - using mutableStateOf so Compose recomposes when they change
    val firstPermissionState = mutableStateOf(false)
    /**
     * These live on the activity rather than in a destination, so every screen given one reads and
     * writes the same value across navigation. They are not saved, and start false again if the
     * activity is recreated.
     */
    val secondPermissionState = mutableStateOf(false)
    val thirdPermissionState = mutableStateOf(false)
    
    // Alarm permission state - shown via Composable dialog
    val showAlarmPermissionDialog = mutableStateOf(false)

    /**
     * Registered as a property so it exists before the activity starts, which the result API
     * requires. The grant results are ignored; every result only leads to the exact-alarm check.
     */
    val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            checkExactAlarmPermission()
        }

    companion object {
        private const val TAG = "MainActivity"

        /**
         * Where the lowered start-up root (ScreenContent, through d_2.d) shows the navigation. Inside
         * the root's full-size Surface the NavHost's content has fixed constraints, so a screen that
         * enters later asks to be measured through invalidate(), in the next draw pass; Robolectric,
         * the app's host, runs none, and Scaffold screens stayed blank. setContent draws
         * [MainNavigation] at the same moment right under the root, where it is measured at once.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun navigation(setupCompleted: Boolean, composer: Composer) {
        }

        /** Compose's stability marker of this class, read by the lowered code. */
        @JvmField
        val stable = 0
    }

    /**
     * Check if exact alarm permission is granted and flag the permission dialog if not.
     */
    fun checkExactAlarmPermission() {
        // canScheduleExactAlarms exists from Android 12 (S). Below that, nothing is checked and
        // the dialog is never flagged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // A null AlarmManager makes this comparison false, so it is logged as granted and no
            // dialog is shown.
            if (alarmManager?.canScheduleExactAlarms() == false) {
                Log.d(TAG, "Alarm permission not granted, showing dialog")
                showAlarmPermissionDialog.value = true
            } else {
                Log.d(TAG, "Alarm permission already granted")
            }
        }
    }

    /**
     * Needed for the experimental Material 3 bottom sheet state used by the visibility
     * destination.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Determine whether the system is in dark mode
        val isDarkMode = (resources.configuration.uiMode and 
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) == 
            android.content.res.Configuration.UI_MODE_NIGHT_YES
        
        // Use system theme for status bar - let edge-to-edge handle it naturally
        enableEdgeToEdge(
            statusBarStyle = if (isDarkMode) {
                // Transparent scrims let content draw behind both bars. dark() gives light icons
                // and light() gives dark icons, matching the night mode read above.
                SystemBarStyle.dark(Color.TRANSPARENT)
            } else {
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            },
            navigationBarStyle = if (isDarkMode) {
                SystemBarStyle.dark(Color.TRANSPARENT)
            } else {
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            }
        )
        super.onCreate(savedInstanceState)

        // Hide the action bar
        actionBar?.hide()

        // Keep the splash screen on screen until the content has been composed
        val splashScreen = installSplashScreen()
        // The keep-on-screen condition reads this on each frame. It turns false only after the
        // first composition runs the LaunchedEffect below.
        var keepSplashScreen = true
        // The listener is set only above Android 11. It removes the splash view at once, so no
        // exit animation plays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }
        splashScreen.setKeepOnScreenCondition { keepSplashScreen }

        setContent {
            // Onboarding until its last step marked the setup finished, then main. Null until the
            // stored settings are read; the splash screen stays until then.
            val setupViewModel = hiltViewModel<SetupViewModel>()
            val setupCompleted = remember { mutableStateOf<Boolean?>(null) }
            LaunchedEffect(Unit) {
                setupViewModel.settingsDataStore.settingsFlow.map { it.setupCompleted }.collect {
                    setupCompleted.value = it
                    keepSplashScreen = false
                }
            }
            // The saved theme mode wins; anything else (none saved, "system") follows the system.
            val themeMode = remember { setupViewModel.settingsDataStore.settingsFlow.map { it.themeMode } }
                .collectAsState(initial = null).value
            val systemDark = isSystemInDarkTheme()
            val darkTheme = when (themeMode) { "light" -> false; "dark" -> true; else -> systemDark }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(darkTheme, ThemeChangeLogger(darkTheme, null) as suspend CoroutineScope.() -> Unit)
            // The start-up root (ScreenContent): the loading / migration screen until the catalog
            // is ready, then the navigation below; the permission dialogs over it.
            AppTheme(darkTheme = darkTheme) {
                val viewModel = hiltViewModel<InitializationViewModel>()
                val isReady = viewModel.isReady.collectAsState()
                ScreenContent(
                    viewModel, this, isReady, viewModel.statusMessage.collectAsState(),
                    viewModel.subtitle.collectAsState(), viewModel.downloadProgress.collectAsState(),
                    viewModel.isLoading.collectAsState(), setupCompleted, viewModel.isMigrationNeeded.collectAsState(),
                    viewModel.isMigrating.collectAsState(), viewModel.migrationProgress.collectAsState(),
                    viewModel.migrationStatus.collectAsState(), 0,
                ).invoke(Composer.of(currentComposer), 0)
                // The root shows the navigation once the catalog is ready (see navigation()).
                if (isReady.value) setupCompleted.value?.let { MainNavigation(it) }
                LiveWallpaperDialog(hiltViewModel<MainViewModel>())
            }
        }
    }

    /** The app's navigation, started at main once the setup is finished, else at the onboarding. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    fun MainNavigation(setupCompleted: Boolean) {
            run {
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = if (setupCompleted) "main" else "source_selection"
                ) {
                    // The onboarding flow, main, history, analytics and the full settings screen
                    // ("app_settings").
                    setupComposableScreens(navController)
                    // The home screen ("main" skips to it). Every route string here must match the
                    // ones passed to navigate.
                    composable("settings") {
                        SetWallpaperScreen(
                            settingsViewModel = hiltViewModel<SettingsViewModel>(),
                            browseClicked = { navController.navigate("browse") },
                            turnOnClicked = {
                                // Open bottom sheet instead of launching launcher directly
                                navController.navigate("visibility") 
                            },
                            onSettingsClick = { navController.navigate("app_settings") },
                            navigateToGallery = { navController.navigate("gallery") },
                            firstPermissionState = firstPermissionState,
                            launcher = permissionRequestLauncher
                        )
                    }
                    composable("browse") {
                        BrowseWallpapersScreen(
                            backClicked = { navController.navigateUp() },
                            onSettingsClick = { navController.navigate("app_settings") },
                            onGalleryClick = { navController.navigate("gallery") },
                            // Permission props
                            secondPermissionState = secondPermissionState,
                            thirdPermissionState = thirdPermissionState,
                            launcher = permissionRequestLauncher
                        )
                    }
                    composable("gallery") {
                        UserWallpapersScreen(
                            onBackClicked = { navController.navigateUp() },
                            onSettingsClick = { navController.navigate("app_settings") },
                            onExploreClick = { navController.navigate("browse") },
                            // Permission props
                            firstPermissionState = firstPermissionState,
                            secondPermissionState = secondPermissionState,
                            thirdPermissionState = thirdPermissionState,
                            launcher = permissionRequestLauncher
                        )
                    }
                
                    // Shown as a modal bottom sheet; dismissing it pops back to the previous
                    // destination.
                    composable("visibility") {
                        // With false, the sheet can rest half expanded.
                        val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = false)
                    
                        // This is null until the settings flow first emits, and the tracking checks
                        // below treat null as no active wallpaper.
                        val activeUri = wallpaperSettings.getActiveWallpaperUri().collectAsState(initial = null).value
                        // remember keeps the value from the first composition only, which is still
                        // null then. Later changes to activeUri do not reset the selection.
                        val selectedUri = remember { mutableStateOf(activeUri) }
                    
                        val isTimeBased = wallpaperSettings.getTimeBasedWallpaperEnabled().collectAsState(initial = false).value
                    
                        // Available wallpapers for Set Active selector
                        val lightUri = wallpaperSettings.getLightWallpaperUri().collectAsState(initial = null).value
                        val darkUri = wallpaperSettings.getDarkWallpaperUri().collectAsState(initial = null).value
                        val amoledUri = wallpaperSettings.getAmoledWallpaperUri().collectAsState(initial = null).value
                    
                        SetActiveWallpaperBottomSheet(
                            sheetState = sheetState,
                            onDismiss = { navController.navigateUp() },
                            activeUri = activeUri,
                            selectedUri = selectedUri.value,
                            onSelectManual = { selectedUri.value = it },
                            onApplyLiveWallpaper = {
                                // Apply wallpaper and navigate to live wallpaper picker
                                lifecycleScope.launch {
                                    // In time-based mode, an apply is recorded only when at least one
                                    // of the three wallpapers is set, and the mode is then stored as
                                    // enabled. In manual mode, one is recorded only when there is
                                    // neither a selection nor an active wallpaper.
                                    if (isTimeBased) {
                                        // Time-based mode with existing images = first apply
                                        if (lightUri != null || darkUri != null || amoledUri != null) {
                                            wallpaperRepository.trackWallpaperApplied(
                                                context = this@MainActivity,
                                                instanceType = "set_active",
                                                wallpaperSource = "memory",
                                                timeBasedWallpaper = true
                                            )
                                        }
                                        wallpaperSettings.setTimeBasedWallpaperEnabled(true)
                                    } else if (selectedUri.value == null && activeUri == null) {
                                        // First time applying (manual mode)
                                        wallpaperRepository.trackWallpaperApplied(
                                            context = this@MainActivity,
                                            instanceType = "set_active",
                                            wallpaperSource = "memory",
                                            timeBasedWallpaper = false
                                        )
                                    }
                                    // A null selection leaves the stored active URI unchanged.
                                    selectedUri.value?.let { wallpaperSettings.setActiveWallpaperUri(it) }
                                }
                                val intent = android.content.Intent(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                                    // The picker opens right after the coroutine is launched, without
                                    // waiting for the settings writes above to finish. Naming
                                    // InstanceWallpaperService makes the picker show this app's
                                    // service.
                                    putExtra(
                                        android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        android.content.ComponentName(this@MainActivity, me.eldevia.vanderwaals.feature.wallpaper.data.InstanceWallpaperService::class.java)
                                    )
                                }
                                startActivity(intent)
                            },
                            availableWallpapers = listOf(
                                me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper(
                                    uri = lightUri,
                                    label = "Light",
                                    iconRes = android.R.drawable.ic_menu_gallery,
                                    version = 1
                                ),
                                me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper(
                                    uri = darkUri,
                                    label = "Dark",
                                    iconRes = android.R.drawable.ic_menu_gallery,
                                    version = 1
                                ),
                                me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper(
                                    uri = amoledUri,
                                    label = "Dynamic",
                                    iconRes = android.R.drawable.ic_menu_gallery,
                                    version = 1
                                )
                            ),
                        
                            // Time-based section
                            timeBasedEnabled = isTimeBased,
                            lightWallpaper = me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper(lightUri, "Light", android.R.drawable.ic_menu_gallery, 1),
                            darkWallpaper = me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper(darkUri, "Dark", android.R.drawable.ic_menu_gallery, 1),
                            amoledWallpaper = me.eldevia.vanderwaals.feature.wallpaper.ui.settings.AvailableWallpaper(amoledUri, "Dynamic", android.R.drawable.ic_menu_gallery, 1),
                        
                            onTimeBasedChanged = { enabled ->
                                 lifecycleScope.launch {
                                     // Only track when explicitly turning ON (not OFF)
                                     if (enabled) {
                                         // If wallpapers exist when toggling ON → this is re-enable
                                         val hasWallpapers = lightUri != null || darkUri != null || amoledUri != null
                                         // Turning on with no wallpaper set records nothing here, and
                                         // turning off never records.
                                         if (hasWallpapers) {
                                             wallpaperRepository.trackWallpaperApplied(
                                                 context = this@MainActivity,
                                                 instanceType = "set_active",
                                                 wallpaperSource = "memory",
                                                 timeBasedWallpaper = true
                                             )
                                         }
                                         // If no wallpapers exist, first apply will be tracked via onApplyLiveWallpaper
                                     }
                                     // The setting is written for both on and off, after any tracking
                                     // call.
                                     wallpaperSettings.setTimeBasedWallpaperEnabled(enabled)
                                 }
                            },
                            onLightClick = { 
                                // TODO: Selection logic or preview
                            },
                            onDarkClick = { },
                            onAmoledClick = { }
                        )
                    }
                }
            }
        }
}
