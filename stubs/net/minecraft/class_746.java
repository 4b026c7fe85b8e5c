// Stand-in for Minecraft's client player (ClientPlayerEntity): its statistics and the sounds it played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    private final class_3469 statHandler = new class_3469();
    public final List<class_3414> playedSounds = new ArrayList<>();

    public class_3469 method_3143() {
        return statHandler;
    }

    /**
     * Volume and pitch are ignored; the sound is only recorded, not played.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        playedSounds.add(sound);
    }
}
