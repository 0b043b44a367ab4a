/*
 * Builds the dark and light color schemes once from palette colors and a few extra values, and
 * creates a composition slot whose default comes from ThemeCallbacks. render picks a scheme from
 * the darkTheme flag and applies it with the shared corner shapes and typography. It wraps the
 * content in a ThemeContentLambda that provides the flag through the slot. When a restart scope
 * exists, render registers a second ThemeContentLambda that calls render again.
 */
package theme;

import android.view.View;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks.ThemeCallbacks;
import app.graphics.ImageSource;
import app.graphics.UiStateLoaded;
import app.material.SchemeFactory;
import app.material.ThemeHost;

import compose.lambda.ComposableContent;
import compose.lambda.ComposableLambdas;
import compose.node.ChildSlot;
import compose.node.Composer;
import compose.node.ExitState;

/**
 * The app's theme: its dark and light color schemes, and the slot that passes the dark-theme flag
 * to content.
 */
public abstract class Theme {
    public static final ColorScheme darkColors;
    public static final ColorScheme lightColors;
    public static final ChildSlot darkThemeLocal;

    static {
        // Reading palette colors first makes ColorPalette's static initializer run before these
        // schemes are built.
        long accentBlue = ColorPalette.accentBlue;
        long foreground = UiStateLoaded.FOREGROUND;
        long mediumBlue = ColorPalette.mediumBlue;
        long mint = ColorPalette.mint;
        long deepIndigo = ImageSource.fromArgb(4281151343L);
        long periwinkle = ImageSource.fromArgb(4288455679L);
        long amber = ColorPalette.amber;
        long burgundy = ImageSource.fromArgb(4284356673L);
        long coral = ColorPalette.coral;
        long blush = ColorPalette.blush;
        long rose = ColorPalette.rose;
        long blushPink = ImageSource.fromArgb(4294957782L);
        long black = ColorPalette.black;
        long cream = ColorPalette.cream;
        long deepGreen = ColorPalette.deepGreen;
        long teal = ColorPalette.teal;
        long sand = ColorPalette.sand;
        long forest = ColorPalette.forest;
        long nearBlack = ImageSource.fromArgb(4279176981L);
        long charcoal = ImageSource.fromArgb(4279374360L);
        long navy = ColorPalette.navy;
        long azure = ColorPalette.azure;
        long shadow = ColorPalette.shadow;
        // foregroundAlt and foregroundSoft hold the same value as foreground, so those scheme
        // slots match it.
        long foregroundAlt = foreground;
        long foregroundSoft = foreground;
        // Arguments are positional; the trailing twelve 0L values, 0 and 65520 are passed as they
        // stand, so inserting or reordering a color shifts every later slot.
        darkColors = SchemeFactory.darkScheme(
                accentBlue, foreground, mediumBlue, mint, mediumBlue, mediumBlue, foreground, deepIndigo, periwinkle,
                amber, foregroundAlt, burgundy, coral, black, cream, deepGreen, cream, teal, sand, accentBlue, cream,
                black, blush, foregroundSoft, rose, blushPink, navy, azure, shadow, forest, deepGreen, teal, forest,
                charcoal, black, nearBlack, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 65520);
        // indigoText and burgundyText use the same arguments as deepIndigo and burgundy in the
        // dark scheme.
        long paleIndigo = ImageSource.fromArgb(4292929535L);
        long indigoText = ImageSource.fromArgb(4281151343L);
        long palePink = ImageSource.fromArgb(4294956772L);
        long burgundyText = ImageSource.fromArgb(4284356673L);
        long salmon = ColorPalette.salmon;
        long paleRose = ImageSource.fromArgb(4294894306L);
        long ivory = ColorPalette.ivory;
        long dark = ColorPalette.dark;
        long white = ColorPalette.white;
        long whiteAlt = ColorPalette.whiteAlt;
        long steel = ColorPalette.steel;
        long whiteSoft = ColorPalette.whiteSoft;
        // Relative to the dark scheme, accentBlue and mediumBlue swap places: mediumBlue leads
        // here, while accentBlue leads there.
        lightColors = SchemeFactory.lightScheme(
                mediumBlue, foreground, accentBlue, foreground, accentBlue, accentBlue, foreground, paleIndigo,
                indigoText, amber, foregroundAlt, palePink, burgundyText, ivory, dark, white, dark, whiteAlt, steel,
                mediumBlue, ImageSource.fromArgb(4280953406L), foreground, salmon, foregroundSoft, paleRose, rose,
                ColorPalette.pearl, ColorPalette.peach, shadow, whiteSoft, white, whiteAlt, whiteSoft, ivory,
                foreground, whiteAlt, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 65520);
        // The slot is built with ThemeCallbacks::darkModeDefault as its default supplier.
        darkThemeLocal = new ChildSlot(ThemeCallbacks::darkModeDefault);
    }

    /**
     * Draws content under the dark or light scheme; changed carries the caller's change bits.
     */
    public static final void render(boolean darkTheme, ComposableContent content, Composer composer, int changed) {
        // The fixed group key ties this call's state to the same place across recompositions.
        composer.startRestartGroup(-1332582162);
        // 4 marks darkTheme as changed since the last composition; 2 marks it unchanged.
        int dirty = composer.changed(darkTheme) ? 4 : 2;
        // The second argument is false only when the masked bits equal exactly 146, meaning bits
        // 2, 16 and 128 are set and bit 1 is clear; for example, dirty 2 with changed 144 gives
        // 146.
        if (composer.shouldExecute((dirty | changed) & 1, ((dirty | changed) & 0x93) != 146)) {
            composer.startDefaults();
            // When bit 1 of changed is set and defaults are still valid, the defaults section is
            // skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ColorScheme colorScheme;
            if (darkTheme) {
                // Each branch has its own group key, so the groups stay separate when darkTheme
                // flips.
                composer.startReplaceGroup(-711185880);
                composer.endGroup(false);
                colorScheme = darkColors;
            } else {
                composer.startReplaceGroup(-711184503);
                composer.endGroup(false);
                colorScheme = lightColors;
            }
            ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).isInEditMode();
            Typography typography = ThemeDefaults.typography;
            // applyTheme receives the chosen scheme, the shared corner shapes, the typography, and
            // content wrapped in a kind-0 ThemeContentLambda under key 2028212378.
            ThemeHost.applyTheme(
                    colorScheme,
                    ShapeTokens.cornerShapes,
                    typography,
                    ComposableLambdas.rememberLambda(2028212378, new ThemeContentLambda(darkTheme, content), composer),
                    composer,
                    3504
            );
        } else {
            // With nothing to redo, the group is skipped and its previous output is kept.
            composer.skipToGroupEnd();
        }
        // A rerun block is set only when a restart scope was returned.
        ExitState endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart keeps darkTheme and content, but the rerun uses fixed flags rather than
            // this changed value.
            endRestartGroup.restartBlock = new ThemeContentLambda(darkTheme, content, changed);
        }
    }
}
