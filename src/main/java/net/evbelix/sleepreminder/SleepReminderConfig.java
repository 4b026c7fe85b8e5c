/*
 * Holds the reminder settings as public fields that Gson writes to and reads from
 * sleepreminder.json in the loader's config directory. get() lazily loads one shared instance,
 * which the menu screen mutates and the HUD code reads, and save() persists whatever that instance
 * holds at the time.
 */
package net.evbelix.sleepreminder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class SleepReminderConfig {
    private static final File CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("sleepreminder.json")
            .toFile();
    
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Default values
    public String message = "Sleep before mobs come!";
    public int displayTime = 100; // 5 seconds
    public boolean playSound = true;
    public int textColor = 0xFFFFFFFF; // White
    public boolean enablePhantomWarning = true;
    public String screenPosition = "TOP"; // TOP, CENTER, ABOVE_HOTBAR

    private static SleepReminderConfig instance;

    public static SleepReminderConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * Returns a new object on each call without updating the cache. A missing file is created with
     * defaults, and an empty file makes Gson return null, which also falls back to defaults.
     * Malformed JSON gives defaults too, but the bad file stays in place until the next save.
     */
    public static SleepReminderConfig load() {
        if (!CONFIG_FILE.exists()) {
            SleepReminderConfig config = new SleepReminderConfig();
            config.save();
            return config;
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            // Keys absent from the file keep their initializer values, because Gson builds the
            // object through the no-argument constructor.
            SleepReminderConfig config = GSON.fromJson(reader, SleepReminderConfig.class);
            return config != null ? config : new SleepReminderConfig();
        } catch (IOException | JsonParseException e) {
            System.err.println("Failed to load SleepReminder config, using defaults.");
            e.printStackTrace();
            return new SleepReminderConfig();
        }
    }

    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            System.err.println("Failed to save SleepReminder config.");
            e.printStackTrace();
        }
    }
}
