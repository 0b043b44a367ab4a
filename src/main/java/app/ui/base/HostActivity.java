package app.ui.base;

import androidx.activity.ComponentActivity;

/**
 * Abstract type adding nothing to ComponentActivity.
 */
public abstract class HostActivity extends ComponentActivity {
}
