// Stand-in for Minecraft's statistics handler (StatHandler): each stat's value, 0 when unset.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3469 {
    public final Map<class_3445<?>, Integer> values = new HashMap<>();

    public int method_15025(class_3445<?> stat) {
        return values.getOrDefault(stat, 0);
    }
}
