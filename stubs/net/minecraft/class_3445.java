// Stand-in for Minecraft's statistic (Stat): equal for the same value of its stat type.
package net.minecraft;

public record class_3445<T>(T value) {
}
