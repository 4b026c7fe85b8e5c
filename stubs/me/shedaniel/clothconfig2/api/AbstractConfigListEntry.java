// Stand-in for Cloth Config's config entry and its builder: a labelled value a user can change and save.
package me.shedaniel.clothconfig2.api;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 label;
    private T value;
    private final Function<String, T> parser;
    private final T[] choices;
    private Consumer<T> saveConsumer;
    private Function<T, class_2561> nameProvider = shown -> class_2561.method_43470(String.valueOf(shown));

    AbstractConfigListEntry(class_2561 label, T value, Function<String, T> parser, T[] choices) {
        this.label = label;
        this.value = value;
        this.parser = parser;
        this.choices = choices;
    }

    /**
     * The default is ignored here; Cloth Config keeps it for the entry's reset button.
     */
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> setNameProvider(Function<T, class_2561> nameProvider) {
        this.nameProvider = nameProvider;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public String getShownValue() {
        return nameProvider.apply(value).toString();
    }

    /** As a user would; a selector takes only the name of one of its choices. */
    public void setValue(String typed) {
        value = choices == null ? parser.apply(typed) : Arrays.stream(choices)
                .filter(choice -> nameProvider.apply(choice).toString().equals(typed)).findFirst().orElseThrow();
    }

    void save() {
        saveConsumer.accept(value);
    }
}
