// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/**
 * Each start method returns the finished entry, where Cloth Config returns a field builder.
 */
public class ConfigEntryBuilder {
    public AbstractConfigListEntry<String> startStrField(class_2561 label, String value) {
        return new AbstractConfigListEntry<>(label, value, typed -> typed, null);
    }

    public AbstractConfigListEntry<Integer> startIntField(class_2561 label, int value) {
        return new AbstractConfigListEntry<>(label, value, Integer::valueOf, null);
    }

    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new AbstractConfigListEntry<>(label, value, Boolean::valueOf, null);
    }

    public <T> AbstractConfigListEntry<T> startSelector(class_2561 label, T[] choices, T value) {
        return new AbstractConfigListEntry<>(label, value, null, choices);
    }
}
