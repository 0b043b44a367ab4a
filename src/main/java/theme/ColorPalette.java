/*
 * Defines fixed color constants and three gradient brushes, all computed once by the static
 * initializer. Each color is a packed value from ImageSource.fromArgb or fromArgbInt, and each
 * gradient is a list of UiStateLoaded stops passed to Brushes. Later steps read colors assigned
 * earlier in the block, so the order of assignments matters. Theme reads many of these fields when
 * it builds its own schemes.
 */
package theme;

import androidx.compose.ui.graphics.Brush;

import app.core.misc.Brushes;
import app.graphics.ImageSource;
import app.graphics.UiStateLoaded;
import kotlin.collections.CollectionsKt;

public abstract class ColorPalette {

    /**
     * Color fields hold values returned by ImageSource; each is assigned once in the static block
     * below and never changes after class loading.
     */
    public static final long accentBlue;
    public static final long mediumBlue;
    public static final long steel;
    public static final long azure;
    public static final long navy;
    public static final long slate;
    public static final long ocean;
    public static final long silver;
    public static final long ash;
    public static final long graphite;
    public static final long mist;
    public static final long smoke;
    public static final long rose;
    public static final long salmon;
    public static final long pearl;
    public static final long peach;
    public static final long blush;
    public static final long coral;
    public static final long jade;
    public static final long forest;
    public static final long moss;
    public static final long teal;
    public static final long deepGreen;
    public static final long mint;
    public static final long honey;
    public static final long amber;
    public static final long gold;
    public static final long ember;
    public static final long cream;
    public static final long ivory;
    public static final long white;
    public static final long whiteAlt;
    public static final long whiteSoft;
    public static final long dark;
    public static final long shadow;
    public static final long sand;
    public static final long lilac;
    public static final long lavender;
    public static final long lemon;
    public static final long pink;
    public static final long sky;
    public static final long olive;
    public static final long black;
    /**
     * These brushes are built from stops that read colors assigned earlier in the same static
     * block.
     */
    public static final Brush gradientTop;
    public static final Brush highlightGradient;
    public static final Brush strongHighlightGradient;

    /**
     * Reading slate through this accessor triggers the static block on first use, so the value is
     * initialized before it is returned.
     */
    public static final long getSlate() {
        return slate;
    }

    /**
     * Accessor for ocean, which is the last color assigned in the static block.
     */
    public static final long getOcean() {
        return ocean;
    }

    static {
        // Stop arrays are created up front and filled later; each array's length, two or three,
        // fixes that gradient's stop count.
        UiStateLoaded[] stops6 = new UiStateLoaded[2];
        UiStateLoaded[] stops5 = new UiStateLoaded[2];
        UiStateLoaded[] stops4 = new UiStateLoaded[2];
        UiStateLoaded[] stops3 = new UiStateLoaded[3];
        UiStateLoaded[] stops2 = new UiStateLoaded[3];
        UiStateLoaded[] stops1 = new UiStateLoaded[2];
        UiStateLoaded[] stops0 = new UiStateLoaded[2];

        // These colors come before any gradient because the stop arrays below read them; Java
        // rejects reading a blank final static before it is assigned.
        accentBlue = ImageSource.fromArgb(4289241237L);
        mediumBlue = ImageSource.fromArgb(4287266162L);
        mint = ImageSource.fromArgb(4291082670L);
        // tintBlue is a local, not a field, used only as the first stop of a three-stop list
        // further down.
        long tintBlue = ImageSource.fromArgb(4285358678L);
        amber = ImageSource.fromArgb(4294929309L);
        coral = ImageSource.fromArgb(4294938549L);
        stops6[0] = new UiStateLoaded(accentBlue);
        stops6[1] = new UiStateLoaded(mediumBlue);
        Brushes.gradient(CollectionsKt.listOf(stops6));
        stops5[0] = new UiStateLoaded(accentBlue);
        stops5[1] = new UiStateLoaded(amber);
        // gradientTop keeps list order: accentBlue is the first stop and amber the second.
        gradientTop = Brushes.gradient(CollectionsKt.listOf(stops5));
        stops4[0] = new UiStateLoaded(accentBlue);
        stops4[1] = new UiStateLoaded(mediumBlue);
        Brushes.gradientWithDefaults(CollectionsKt.listOf(stops4), 0.0f, 14);
        stops3[0] = new UiStateLoaded(mint);
        stops3[1] = new UiStateLoaded(accentBlue);
        stops3[2] = new UiStateLoaded(mediumBlue);
        CollectionsKt.listOf(stops3);
        stops2[0] = new UiStateLoaded(tintBlue);
        stops2[1] = new UiStateLoaded(accentBlue);
        stops2[2] = new UiStateLoaded(amber);
        Brushes.gradient(CollectionsKt.listOf(stops2));
        ImageSource.fromArgb(4291082670L);
        ImageSource.fromArgb(4289241237L);
        ImageSource.fromArgb(4287266162L);
        ImageSource.fromArgb(4288455599L);
        ImageSource.fromArgb(4283127139L);
        ImageSource.fromArgb(4281811281L);
        ImageSource.fromArgb(4294929309L);
        ImageSource.fromArgb(4292552567L);
        ImageSource.fromArgb(4290648157L);
        // black, deepGreen, teal and forest are read by Theme's dark scheme, so changing them
        // changes that scheme too.
        black = ImageSource.fromArgb(4278190080L);
        deepGreen = ImageSource.fromArgb(4280032286L);
        teal = ImageSource.fromArgb(4281084974L);
        forest = ImageSource.fromArgb(4282006076L);
        ImageSource.fromArgbInt(0);
        ImageSource.fromArgbInt(1293687838);
        ImageSource.fromArgbInt(452984831);
        // cream and sand also feed the dark scheme in Theme, and cream fills three of its slots.
        cream = ImageSource.fromArgb(4294309367L);
        sand = ImageSource.fromArgb(4293651445L);
        ImageSource.fromArgb(4287269520L);
        ImageSource.fromArgb(4284111456L);
        ImageSource.fromArgb(4284524026L);
        // navy and azure are both passed to the dark scheme; navy's argument also reappears as a
        // direct fromArgb call in the light scheme.
        navy = ImageSource.fromArgb(4280953406L);
        azure = ImageSource.fromArgb(4282006094L);
        ImageSource.fromArgb(4289241237L);
        ImageSource.fromArgb(4280163885L);
        ImageSource.fromArgbInt(452984831);
        ImageSource.fromArgb(4281652121L);
        ImageSource.fromArgb(4279286145L);
        // blush and rose feed the dark scheme, and rose also appears in the light scheme.
        blush = ImageSource.fromArgb(4293870660L);
        rose = ImageSource.fromArgb(4292617766L);
        ImageSource.fromArgb(4294286859L);
        ImageSource.fromArgb(4292441862L);
        ImageSource.fromArgb(4284524026L);
        // slate is exposed through getSlate as well as through the public field.
        slate = ImageSource.fromArgb(4282090230L);
        ImageSource.fromArgb(4293675161L);
        ImageSource.fromArgb(4284524026L);
        ImageSource.fromArgb(4281652121L);
        ImageSource.fromArgb(4292126068L);
        ImageSource.fromArgbInt(447258773);
        ImageSource.fromArgbInt(866689173);
        ImageSource.fromArgb(3422552064L);
        ImageSource.fromArgb(2566914048L);
        ImageSource.fromArgbInt(1711276032);
        ImageSource.fromArgbInt(855638016);
        ImageSource.fromArgb(4280953406L);
        ImageSource.fromArgb(4282006094L);
        ImageSource.fromArgbInt(452984831);
        // shadow is built with a long argument and is shared by both schemes in Theme.
        shadow = ImageSource.fromArgb(3003121664L);
        ImageSource.fromArgb(4280163885L);
        ImageSource.fromArgb(4280953406L);
        ImageSource.fromArgb(4280953406L);
        ImageSource.fromArgb(4282006094L);
        ImageSource.fromArgb(4279637535L);
        ImageSource.fromArgb(4282006094L);
        // stateStops lists activeBg, stateHoverBg and focusBg in that order; activeBg and focusBg
        // come from the same argument, so the first and last stops match.
        UiStateLoaded[] stateStops = new UiStateLoaded[3];
        long activeBg = ImageSource.fromArgb(4278848015L);
        stateStops[0] = new UiStateLoaded(activeBg);
        long stateHoverBg = ImageSource.fromArgb(4279637535L);
        stateStops[1] = new UiStateLoaded(stateHoverBg);
        long focusBg = ImageSource.fromArgb(4278848015L);
        stateStops[2] = new UiStateLoaded(focusBg);
        Brushes.gradientWithDefaults(CollectionsKt.listOf(stateStops), 0.0f, 14);
        UiStateLoaded[] selectedStops = new UiStateLoaded[3];
        long selectedBg = ImageSource.fromArgb(4279899410L);
        selectedStops[0] = new UiStateLoaded(selectedBg);
        long selectedMid = ImageSource.fromArgb(4278848015L);
        selectedStops[1] = new UiStateLoaded(selectedMid);
        long selectedEnd = ImageSource.fromArgb(4278848015L);
        selectedStops[2] = new UiStateLoaded(selectedEnd);
        Brushes.gradientWithDefaults(CollectionsKt.listOf(selectedStops), 0.0f, 14);
        ImageSource.fromArgbInt(1302896789);
        ImageSource.fromArgbInt(1308584861);
        ImageSource.fromArgbInt(1711276032);
        // ivory is passed to the light scheme twice in Theme.
        ivory = ImageSource.fromArgb(4294111991L);
        // white, whiteAlt and whiteSoft are built from the same argument, so they hold equal
        // values under separate names for separate light-scheme slots.
        white = ImageSource.fromArgb(4294967295L);
        whiteAlt = ImageSource.fromArgb(4294967295L);
        whiteSoft = ImageSource.fromArgb(4294967295L);
        ImageSource.fromArgbInt(0);
        ImageSource.fromArgbInt(1728053247);
        ImageSource.fromArgbInt(1090519039);
        dark = ImageSource.fromArgb(4280031511L);
        steel = ImageSource.fromArgb(4282662972L);
        ImageSource.fromArgb(4286083436L);
        ImageSource.fromArgb(4289241758L);
        peach = ImageSource.fromArgb(4293387748L);
        pearl = ImageSource.fromArgb(4292269009L);
        ImageSource.fromArgbInt(1090519039);
        ImageSource.fromArgb(4294309364L);
        // salmon is built from the same argument as rose, so the two fields hold equal values.
        salmon = ImageSource.fromArgb(4292617766L);
        ImageSource.fromArgb(4278556265L);
        ImageSource.fromArgb(4292441862L);
        ImageSource.fromArgb(4280640491L);
        ImageSource.fromArgb(2583691263L);
        stops1[0] = new UiStateLoaded(mediumBlue);
        stops1[1] = new UiStateLoaded(accentBlue);
        Brushes.gradient(CollectionsKt.listOf(stops1));
        stops0[0] = new UiStateLoaded(mediumBlue);
        stops0[1] = new UiStateLoaded(accentBlue);
        Brushes.gradientWithDefaults(CollectionsKt.listOf(stops0), 0.0f, 14);
        // gold, silver and several colors below go through fromArgbInt, the int-argument overload,
        // instead of fromArgb.
        gold = ImageSource.fromArgbInt(1411328311);
        silver = ImageSource.fromArgbInt(452984831);
        ImageSource.fromArgbInt(436207616);
        UiStateLoaded[] glowStops = new UiStateLoaded[3];
        UiStateLoaded[] highlightStops = new UiStateLoaded[3];
        // glow and glowFaint are locals that only feed the gradient stops below.
        long glow = ImageSource.fromArgbInt(1090519039);
        long glowFaint = ImageSource.fromArgbInt(872415231);
        ImageSource.fromArgbInt(452984831);
        graphite = ImageSource.fromArgbInt(352321535);
        smoke = ImageSource.fromArgbInt(536870911);
        ash = ImageSource.fromArgbInt(1308622847);
        // mist uses the same argument as glowFaint, and it is also the last stop of the final
        // three-stop list.
        mist = ImageSource.fromArgbInt(872415231);
        ImageSource.fromArgbInt(335544320);
        // glowStrong goes through fromArgb because its literal is a long; it feeds the strong
        // highlight stops.
        long glowStrong = ImageSource.fromArgb(3439329279L);

        // The transparent value comes from UiStateLoaded.TRANSPARENT rather than from a literal.
        long transparent = UiStateLoaded.TRANSPARENT;
        highlightStops[0] = new UiStateLoaded(transparent);
        highlightStops[1] = new UiStateLoaded(glow);
        highlightStops[2] = new UiStateLoaded(transparent);
        // highlightGradient places glow between two transparent stops: transparent, glow,
        // transparent.
        highlightGradient = Brushes.gradient(CollectionsKt.listOf(highlightStops));
        glowStops[0] = new UiStateLoaded(glow);
        glowStops[1] = new UiStateLoaded(transparent);
        glowStops[2] = new UiStateLoaded(glowFaint);
        Brushes.gradientWithDefaults(CollectionsKt.listOf(glowStops), 0.0f, 14);
        // strongHighlightGradient has the same three-stop shape as highlightGradient, with
        // glowStrong in the middle.
        strongHighlightGradient = Brushes.gradient(CollectionsKt.listOf(
                new UiStateLoaded[]{
                        new UiStateLoaded(transparent),
                        new UiStateLoaded(glowStrong),
                        new UiStateLoaded(transparent)
                }
        ));
        Brushes.gradientWithDefaults(CollectionsKt.listOf(
                new UiStateLoaded[]{
                        new UiStateLoaded(glowStrong),
                        new UiStateLoaded(transparent),
                        new UiStateLoaded(mist)
                }
        ), 0.0f, 14);
        // The remaining named colors are assigned after all brushes; no brush here reads them, so
        // their position does not affect the gradients.
        olive = ImageSource.fromArgb(4280171146L);
        moss = ImageSource.fromArgb(4279328345L);
        sky = ImageSource.fromArgb(4283964551L);
        ImageSource.fromArgb(4287107895L);
        lilac = ImageSource.fromArgb(4284490035L);
        jade = ImageSource.fromArgb(4279179050L);
        pink = ImageSource.fromArgb(4290763774L);
        lemon = ImageSource.fromArgb(4293514751L);
        ImageSource.fromArgb(4288280292L);
        lavender = ImageSource.fromArgb(4294888915L);
        ember = ImageSource.fromArgb(4294829706L);
        honey = ImageSource.fromArgb(4294507260L);
        // ocean is the last assignment and is read through getOcean.
        ocean = ImageSource.fromArgb(4279286145L);
    }
}
