// Stand-in for Minecraft's client (MinecraftClient): its one instance, world, player, font and window.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_1937 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;

    public class_310(class_1041 window) {
        this.window = window;
        // Each new client replaces the instance; Minecraft builds only one.
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
