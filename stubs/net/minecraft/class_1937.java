// Stand-in for Minecraft's world (World): its dimension key and a time of day that keeps growing.
package net.minecraft;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>();

    private final class_5321<class_1937> key;
    public long timeOfDay;

    public class_1937(class_5321<class_1937> key, long timeOfDay) {
        this.key = key;
        this.timeOfDay = timeOfDay;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public long method_8532() {
        return timeOfDay;
    }
}
