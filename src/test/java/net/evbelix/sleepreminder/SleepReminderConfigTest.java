/*
 * Checks the JSON config file round trip. A missing file is created with every default, and a file
 * holding only some keys is read with the rest defaulted and then rewritten whole by save. An
 * empty or broken file still loads defaults. Values saved through the Mod Menu screen must reach
 * both the shared config and the file.
 */
package net.evbelix.sleepreminder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import example.ExampleHost;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.loader.api.FabricLoader;

class SleepReminderConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("sleepreminder.json");

    /**
     * Compares parsed trees, so key order and spacing don't matter, and the lenient parser accepts
     * the single quotes in the expected strings.
     */
    private static void assertFileHolds(String json) throws Exception {
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(Files.readString(FILE)));
    }

    @Test
    void theFileGetsTheDefaultsFirstIsReadBackAndIsOverwrittenBySave() throws Exception {
        Files.deleteIfExists(FILE);
        SleepReminderConfig.load();
        assertFileHolds("{'message': 'Sleep before mobs come!', 'displayTime': 100, 'playSound': true,"
                + " 'textColor': -1, 'enablePhantomWarning': true, 'screenPosition': 'TOP'}");

        // Only two keys, so displayTime must come from the default of 100.
        Files.writeString(FILE, "{'message': 'Bed time', 'textColor': -256}");
        SleepReminderConfig config = SleepReminderConfig.load();
        assertEquals(100, config.displayTime);
        config.screenPosition = "CENTER";
        config.save();
        assertFileHolds("{'message': 'Bed time', 'displayTime': 100, 'playSound': true,"
                + " 'textColor': -256, 'enablePhantomWarning': true, 'screenPosition': 'CENTER'}");

        // Neither the empty nor the truncated text parses as an object, yet load must still give
        // defaults.
        for (String emptyOrBroken : List.of("", "{")) {
            Files.writeString(FILE, emptyOrBroken);
            assertEquals(100, SleepReminderConfig.load().displayTime);
        }
    }

    @Test
    void valuesSavedOnTheScreenReachTheConfigAndTheFile() throws Exception {
        SleepReminderConfig config = SleepReminderConfig.get();
        // No choice names this color, so the selector shows Custom.
        config.textColor = 0xFF123456;
        ConfigBuilder.Screen screen = ExampleHost.configScreen();
        assertEquals("Custom", screen.entry("Text Color").getShownValue());

        screen.entry("Reminder Message").setValue("Go to bed");
        screen.entry("Display Time (ticks)").setValue("40");
        screen.entry("Play Sound").setValue("false");
        screen.entry("Phantom Warning").setValue("false");
        screen.entry("Text Color").setValue("Green");
        screen.entry("Screen Position").setValue("ABOVE_HOTBAR");
        screen.save();
        assertEquals(List.of("Go to bed", 40, false, false, 0xFF00FF00, "ABOVE_HOTBAR"), List.of(config.message,
                config.displayTime, config.playSound, config.enablePhantomWarning, config.textColor, config.screenPosition));
        // Saving the screen must also write the file, field for field as Gson writes the config.
        assertFileHolds(new Gson().toJson(config));
    }
}
