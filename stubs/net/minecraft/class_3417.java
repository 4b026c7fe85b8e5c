// Stand-in for Minecraft's sound events (SoundEvents): the two the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15238 = new class_3414("entity.phantom.swoop");
    public static final class_6880<class_3414> field_14725 = new class_6880<>(new class_3414("block.note_block.chime"));
}
