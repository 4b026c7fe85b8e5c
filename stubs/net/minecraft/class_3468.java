// Stand-in for Minecraft's statistics (Stats): the custom stat type and the time-since-rest id.
package net.minecraft;

public class class_3468 {
    public static final class_3448<String> field_15419 = new class_3448<>();
    public static final String field_15429 = "minecraft:time_since_rest";
}
