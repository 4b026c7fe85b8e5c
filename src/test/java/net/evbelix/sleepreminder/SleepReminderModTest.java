/*
 * Runs the mod through the host stub tick by tick and checks what the HUD draws and which sounds
 * play. Each night shows one reminder for displayTime ticks, fading in and out, and a phantom
 * warning replaces it past 72000 ticks without rest. It also checks the height for each position,
 * and a pause or reset away from the overworld.
 */
package net.evbelix.sleepreminder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_5321;

class SleepReminderModTest {
    private static final String MESSAGE = " Sleep before mobs come!";
    /**
     * The 23-character default message is 138 pixels wide, so centred in 640 it starts at x 251.
     * The box pads 5 on each side (246 to 394) and around the 9-pixel line at y 45 (40 to 59), at
     * half the text alpha, rounded down.
     */
    private static final List<String> FIRST_TICK =
            List.of("fill 246,40 394,59 #0C000000", "text 251,45 #19FFFFFF" + MESSAGE);
    private static final String CHIME = "block.note_block.chime";
    private static SleepReminderConfig config;
    private static class_310 client;

    @BeforeAll
    static void startTheMod() throws Exception {
        ((ModInitializer) ExampleHost.entrypoint("main")).onInitialize();
        config = SleepReminderConfig.get();
    }

    @BeforeEach
    void defaultSettings() throws Exception {
        for (Field field : SleepReminderConfig.class.getFields()) {
            field.set(config, field.get(new SleepReminderConfig()));
        }
    }

    private static List<String> ticks(int count) {
        List<String> drawn = null;
        for (int i = 0; i < count; i++) {
            drawn = ExampleHost.tick(client).drawn;
        }
        return drawn;
    }

    /** Plays from 12990 to 13001, the first tick of the night, and returns what that tick drew. */
    private static List<String> nightFalls(int timeSinceRest) {
        // Each tick raises the clock first, so ten ticks reach 13000 with nothing drawn and the
        // eleventh, at 13001, is the first night tick.
        client = ExampleHost.client(12990, timeSinceRest);
        assertEquals(List.of(), ticks(10));
        return ticks(1);
    }

    private static List<String> sounds() {
        return client.field_1724.playedSounds.stream().map(sound -> sound.id()).toList();
    }

    @Test
    void eachNightShowsTheMessageOnceForDisplayTimeTicks() {
        config.message = "Go to bed";
        config.textColor = 0xFF00FF00;
        config.displayTime = 30;
        // Nine characters are 54 pixels, so the text starts at 320 - 27 = 293.
        assertEquals(List.of("fill 288,40 352,59 #0C000000", "text 293,45 #1900FF00 Go to bed"), nightFalls(0));
        assertEquals("text 293,45 #0C00FF00 Go to bed", ticks(27).get(1));
        assertEquals(List.of(), ticks(500));
        assertEquals(List.of(CHIME), sounds());
        // Morning draws nothing; 37000 is 13000 on the next day, whose first tick shows the
        // reminder and chimes again.
        client.field_1687.timeOfDay = 23500;
        assertEquals(List.of(), ticks(1));
        client.field_1687.timeOfDay = 24000 + 13000;
        assertEquals("text 293,45 #1900FF00 Go to bed", ticks(1).get(1));
        assertEquals(List.of(CHIME, CHIME), sounds());
    }

    @Test
    void thePhantomWarningNeedsOverThreeDaysWithoutRestAndTheWarningOn() {
        // 72001 ticks is past three 24000-tick days; the 31-character warning is 186 pixels wide,
        // so it starts at 227.
        assertEquals("text 227,45 #19FF0000 Phantoms are coming! Sleep now!", nightFalls(72001).get(1));
        assertEquals(List.of("entity.phantom.swoop"), sounds());
        // Exactly 72000 still gets the normal reminder.
        assertEquals(FIRST_TICK, nightFalls(72000));
        assertEquals(List.of(CHIME), sounds());
        config.enablePhantomWarning = false;
        assertEquals(FIRST_TICK, nightFalls(80000));
        assertEquals(List.of(CHIME), sounds());
    }

    @Test
    void withPlaySoundOffThePopupShowsSilently() {
        config.playSound = false;
        assertEquals(FIRST_TICK, nightFalls(0));
        assertEquals(List.of(), sounds());
    }

    @Test
    void theTextFadesInAndOutOverABoxOfHalfItsOpacity() {
        nightFalls(0);
        // Tenth and ninetieth of the default 100 ticks; the box alpha stays half the text's, 0x8C
        // to 0x46 and 0x72 to 0x39.
        assertEquals(List.of("fill 246,40 394,59 #46000000", "text 251,45 #8CFFFFFF" + MESSAGE), ticks(9));
        assertEquals(List.of("fill 246,40 394,59 #39000000", "text 251,45 #72FFFFFF" + MESSAGE), ticks(80));
    }

    @Test
    void eachPositionHasItsHeightAndAnUnknownOneIsAtTheTop() {
        // BOTTOM gets 45, the same height as TOP.
        Map.of("TOP", 45, "CENTER", 180, "ABOVE_HOTBAR", 300, "BOTTOM", 45).forEach((position, y) -> {
            config.screenPosition = position;
            assertEquals("text 251," + y + " #19FFFFFF" + MESSAGE, nightFalls(0).get(1));
        });
    }

    @Test
    void aDisplayTimeOfZeroNeverShows() {
        config.displayTime = 0;
        assertEquals(List.of(), nightFalls(0));
    }

    @Test
    void anotherDimensionFreezesTheCountdownAndNoWorldClearsThePopup() {
        nightFalls(0);
        class_1937 overworld = client.field_1687;
        client.field_1687 = new class_1937(new class_5321<>(), overworld.timeOfDay);
        // Fifty ticks elsewhere still draw the first frame, so the countdown and fade stood still.
        assertEquals(FIRST_TICK, ticks(50));
        client.field_1687 = overworld;
        assertEquals("text 251,45 #26FFFFFF" + MESSAGE, ticks(1).get(1));
        client.field_1687 = null;
        assertEquals(List.of(), ticks(1));
        // Once the world was gone, the popup stays away, though the night goes on.
        client.field_1687 = overworld;
        assertEquals(List.of(), ticks(1));
    }
}
