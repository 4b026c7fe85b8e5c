// Stand-in for Minecraft's text renderer (TextRenderer): a font 9 pixels high, each character 6 wide.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        // Every character is 6 wide here; Minecraft's font widths vary by glyph.
        return text.string().length() * 6;
    }
}
