/*
 * Draws one of eleven fixed button layouts, or a default one, around a single click callback, when
 * invoked with a Composer and a changed-flags Integer. The constructor fixes kind and content.
 * Each invoke casts the first argument to Composer and unboxes the second. It then either draws
 * the button that kind selects or skips the group. IconButton, TextButton and Button are all drawn
 * through Material3, each with a content lambda read from a static field of another screen class.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.WallpaperScreens;
import app.history.HistoryScreenKt;
import app.settings.PlaylistDownloadScreen;
import app.wallpaper.ui.OnboardingScreensKt;
import compose.node.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import material.Material3;

/**
 * Button content for a click callback; {@code kind} selects which button and content lambda are shown.
 */
public final class SwitchedContent implements Function2<Object, Object, Object> {
    /**
     * kind picks the branch: 0 to 10 have their own cases, and any other value falls to the
     * default, which draws the half-width Button with firstDialogConfirmLabel.
     */
    public final int kind;
    /**
     * Click callback passed unchanged as the first argument to whichever button the case draws;
     * nothing here invokes it directly.
     */
    public final Function0<kotlin.Unit> content;

    /**
     * Stores both values without any validation.
     */
    public SwitchedContent(int kind, Function0<kotlin.Unit> content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * $composer must be a Composer and $force a non-null Integer, or the cast or unboxing throws
     * before anything is drawn. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        // kind is final, so one instance takes the same branch on every call.
        switch (kind) {
            case 0:
                int $changed = ((Integer) $force).intValue();
                // The body runs only when shouldExecute returns true. Its arguments are the low
                // bit of $changed and whether the low two bits differ from 2. For $changed = 2 it
                // gets (0, false); for $changed = 3 it gets (1, true). Otherwise skipToGroupEnd is
                // called and no button is drawn in this pass. The same test guards every case.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Cases 0, 1 and 3 draw IconButton with 1572864 and 62; only the content
                    // lambda differs between them.
                    Material3.IconButton(content, null, false, null, null, InsightsScreens.lambdaFooter, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int $changed2 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    Material3.IconButton(content, null, false, null, null, HistoryScreenKt.tokenStyleD, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                int $changed3 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    // Cases 2, 4, 5, 6, 8, 9 and 10 draw TextButton with 805306368 and 510, so
                    // they differ only in the label lambda.
                    Material3.TextButton(content, null, false, null, null, null, OnboardingScreensKt.ModeLambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                int $changed4 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed4 & 1, ($changed4 & 3) != 2)) {
                    Material3.IconButton(content, null, false, null, null, PlaylistDownloadScreen.lambdaCacheG, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                int $changed5 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed5 & 1, ($changed5 & 3) != 2)) {
                    Material3.TextButton(content, null, false, null, null, null, WallpaperScreens.thirdDialogConfirmLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                int $changed6 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed6 & 1, ($changed6 & 3) != 2)) {
                    Material3.TextButton(content, null, false, null, null, null, WallpaperScreens.firstDialogDismissLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                int $changed7 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed7 & 1, ($changed7 & 3) != 2)) {
                    Material3.TextButton(content, null, false, null, null, null, WallpaperScreens.thirdDialogDismissLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                int $changed8 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed8 & 1, ($changed8 & 3) != 2)) {
                    // Only this case and the default build a modifier from Modifier.Companion with 0.5f, and
                    // both use Button with 805306416 and 508. Every other case passes null there.
                    androidx.compose.ui.Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.5f);
                    Material3.Button(content, modifier, false, null, null, null, null, null, WallpaperScreens.secondDialogConfirmLabel, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                int $changed9 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed9 & 1, ($changed9 & 3) != 2)) {
                    Material3.TextButton(content, null, false, null, null, null, WallpaperScreens.secondDialogDismissLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                int $changed10 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed10 & 1, ($changed10 & 3) != 2)) {
                    Material3.TextButton(content, null, false, null, null, null, WallpaperScreens.fourthDialogConfirmLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                int $changed11 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed11 & 1, ($changed11 & 3) != 2)) {
                    Material3.TextButton(content, null, false, null, null, null, WallpaperScreens.fourthDialogDismissLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int $changed12 = ((Integer) $force).intValue();
                if (composer.shouldExecute($changed12 & 1, ($changed12 & 3) != 2)) {
                    // Matches case 7 except for the label lambda, so kind values such as 11 or -1
                    // render this half-width Button.
                    androidx.compose.ui.Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 0.5f);
                    Material3.Button(content, modifier2, false, null, null, null, null, null, WallpaperScreens.firstDialogConfirmLabel, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
