// Stand-in for Cloth Config's ConfigBuilder and the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
    private class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /**
     * The parent is ignored in this stub; Cloth Config returns to it when its screen closes.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * Gives a Screen that only finds entries by label and saves them, not a drawn menu.
     */
    public class_437 build() {
        return new Screen();
    }

    public class Screen extends class_437 {
        public final List<AbstractConfigListEntry<?>> entries =
                categories.values().stream().flatMap(category -> category.entries.stream()).toList();

        public AbstractConfigListEntry<?> entry(String label) {
            return entries.stream().filter(entry -> entry.label.toString().equals(label)).findFirst().orElseThrow();
        }

        @Override
        public String toString() {
            return title + entries.stream().map(entry -> "\n  " + entry.label + ": " + entry.getShownValue())
                    .collect(Collectors.joining());
        }

        public void save() {
            entries.forEach(AbstractConfigListEntry::save);
            savingRunnable.run();
        }
    }
}
