package app.ui.base;

import app.activity.ActivityBase;

/**
 * Abstract type adding nothing to ActivityBase.
 */
public abstract class HostActivity extends ActivityBase {
}
