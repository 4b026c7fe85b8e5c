// Stand-in for Minecraft's registry key (RegistryKey): each instance is its own key.
package net.minecraft;

public class class_5321<T> {
}
