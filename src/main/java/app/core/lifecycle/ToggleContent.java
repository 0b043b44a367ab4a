/*
 * Builds Compose content from a toggle flag and a click callback, choosing one of five variants by
 * kind. Kinds 0 and 3 hand both values to CoroutineUtils.Render and
 * OnboardingScreensKt.ConditionalButton with updateChangedFlags(1). Kinds 1 and 2 draw a
 * full-width Button or TextButton only when the flag is false. Any other kind draws an IconButton
 * only when the flag is true. Each invoke returns Unit.INSTANCE.
 */
package app.core.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.controls.ControlComponents;
import app.ui.dialogs.AppDialogsKt;
import compose.lambda.ComposableContent;
import app.util.CoroutineUtils;
import app.wallpaper.ui.OnboardingScreensKt;
import compose.node.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import compose.node.ComposeHelpers;
import material.Material3;

/**
 * Content that depends on a toggle flag and a click callback; {@code kind} selects the variant.
 */
public final class ToggleContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean toggled;
    public final Function0 content;

    /**
     * Here the third argument becomes kind; the four-argument constructor below ignores its third
     * argument and uses the fourth instead.
     */
    public ToggleContent(boolean z, Function0 content, int $i) {
        this.kind = $i;
        this.toggled = z;
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        switch (this.kind) {
            case 0:
                Composer composer0 = (Composer) $composer;
                ((Integer) $force).intValue();
                // Cases 0 and 3 run no shouldExecute check of their own. They unbox $force without
                // using it and break to the shared return at the end.
                CoroutineUtils.Render(this.toggled, this.content, composer0, ComposeHelpers.updateChangedFlags(1));
                break;
            case 1:
                Composer composer = (Composer) $composer;
                int $changed = ((Integer) $force).intValue();
                // As in the other guarded cases, the body runs only when shouldExecute returns
                // true for the low bit of $changed and whether its low two bits differ from 2;
                // $changed = 2 gives (0, false).
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    if (this.toggled) {
                        // Each branch opens a group with its own key, and the single
                        // endReplaceableGroup after the if closes whichever one was opened. A new
                        // branch therefore needs its own start call to keep the pair balanced.
                        // When toggled, this group stays empty.
                        composer.startReplaceableGroup(1035531301);
                    } else {
                        composer.startReplaceableGroup(1042721627);
                        // fillMaxWidth with 1.0f takes the full width, unlike the half-width
                        // buttons built with 0.5f in SwitchedContent.
                        androidx.compose.ui.Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        ComposableContent composableLambda = AppDialogsKt.ComposableLambdaM;
                        Material3.Button(this.content, modifier, false, null, null, null, null, null, composableLambda, composer, 805306416, 508);
                    }
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) $composer;
                int $changed2 = ((Integer) $force).intValue();
                if (composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    if (this.toggled) {
                        composer2.startReplaceableGroup(-1660838489);
                    } else {
                        composer2.startReplaceableGroup(-1653105322);
                        androidx.compose.ui.Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                        ComposableContent composableLambda2 = AppDialogsKt.ComposableLambdaN;
                        Material3.TextButton(this.content, modifier2, false, null, null, null, composableLambda2, composer2, 805306416, 508);
                    }
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) $composer;
                ((Integer) $force).intValue();
                OnboardingScreensKt.ConditionalButton(this.toggled, this.content, composer4, ComposeHelpers.updateChangedFlags(1));
                break;
            default:
                Composer composer3 = (Composer) $composer;
                int $changed3 = ((Integer) $force).intValue();
                if (composer3.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    if (this.toggled) {
                        composer3.startReplaceableGroup(-157013700);
                        // The default branch inverts cases 1 and 2: the IconButton appears only
                        // when toggled, and the untoggled group stays empty.
                        Material3.IconButton(this.content, null, false, null, null, ControlComponents.toggleContentSlot, composer3, 1572864, 62);
                    } else {
                        composer3.startReplaceableGroup(-192302085);
                    }
                    composer3.endReplaceableGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the three-argument constructor, but $i is discarded and kind comes
     * from the last argument.
     */
    public ToggleContent(boolean z, Function0 content, int $i, int kind) {
        this.kind = kind;
        this.toggled = z;
        this.content = content;
    }
}
