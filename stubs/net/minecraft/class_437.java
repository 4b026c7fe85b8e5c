// Stand-in for Minecraft's screen (Screen), the base of every menu.
package net.minecraft;

public class class_437 {
}
