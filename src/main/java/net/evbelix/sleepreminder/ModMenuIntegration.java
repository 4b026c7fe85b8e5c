/*
 * Builds the Mod Menu configuration screen with Cloth Config. Each time the screen is opened, the
 * factory reads the shared SleepReminderConfig singleton, adds one entry per setting under a
 * single General category, and points each entry's save consumer at the matching field. Saving
 * copies the edited values onto that same object, and config::save then writes it to disk, so the
 * HUD code sees the new values on its next read.
 */
package net.evbelix.sleepreminder;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs each time the screen is opened, so the entries start from the current
        // in-memory values rather than from values read at startup.
        return parent -> {
            SleepReminderConfig config = SleepReminderConfig.get();
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Sleep Reminder Configuration"));
            // The runnable writes the whole object. The defaults given to the entries below repeat
            // the field initializers in SleepReminderConfig and must stay equal to them for Reset
            // to match a fresh file.
            builder.setSavingRunnable(config::save);
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Message
            general.addEntry(entryBuilder.startStrField(class_2561.method_43470("Reminder Message"), config.message)
                    .setDefaultValue("Sleep before mobs come!")
                    .setSaveConsumer(newValue -> config.message = newValue)
                    .build());

            // Display Time
            general.addEntry(entryBuilder.startIntField(class_2561.method_43470("Display Time (ticks)"), config.displayTime)
                    .setDefaultValue(100)
                    .setSaveConsumer(newValue -> config.displayTime = newValue)
                    .build());

            // Enable Sound
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Play Sound"), config.playSound)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.playSound = newValue)
                    .build());

            // Phantom Warning
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Phantom Warning"), config.enablePhantomWarning)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.enablePhantomWarning = newValue)
                    .build());

            // Text Color
            general.addEntry(entryBuilder.startSelector(class_2561.method_43470("Text Color"), new Integer[]{0xFFFFFFFF, 0xFFFFFF00, 0xFF00FF00}, config.textColor)
                    .setDefaultValue(0xFFFFFFFF)
                    .setSaveConsumer(newValue -> config.textColor = newValue)
                    .setNameProvider(value -> {
                        // The match compares the full ARGB value. A stored color outside the three
                        // choices, such as 0xFFFF0000 edited into the JSON, or 0x00FFFFFF, falls
                        // through to the Custom label.
                        if (value == 0xFFFFFFFF) return class_2561.method_43470("White");
                        if (value == 0xFFFFFF00) return class_2561.method_43470("Yellow");
                        if (value == 0xFF00FF00) return class_2561.method_43470("Green");
                        return class_2561.method_43470("Custom");
                    })
                    .build());

            // Position
            general.addEntry(entryBuilder.startSelector(class_2561.method_43470("Screen Position"), new String[]{"TOP", "CENTER", "ABOVE_HOTBAR"}, config.screenPosition)
                    .setDefaultValue("TOP")
                    .setSaveConsumer(newValue -> config.screenPosition = newValue)
                    .build());

            return builder.build();
        };
    }
}
