// Stand-in for the programs that start the mod: Fabric Loader, the Minecraft client and Mod Menu.
package example;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3468;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("night")) {
            class_310 client = client(Long.parseLong(args[1]), args.length > 3 ? Integer.parseInt(args[3]) : 0);
            ((ModInitializer) entrypoint("main")).onInitialize();
            for (int i = 0; i < Integer.parseInt(args[2]); i++) {
                List<String> drawn = tick(client).drawn;
                client.field_1724.playedSounds.forEach(sound -> drawn.add("sound " + sound.id()));
                client.field_1724.playedSounds.clear();
                if (!drawn.isEmpty()) {
                    System.out.println(client.field_1687.method_8532() + " | " + String.join(" | ", drawn));
                }
            }
            return;
        }
        ConfigBuilder.Screen screen = configScreen();
        System.out.println(screen);
        for (int i = 1; i < args.length; i++) {
            String[] labelAndValue = args[i].split("=", 2);
            screen.entry(labelAndValue[0]).setValue(labelAndValue[1]);
        }
        screen.save();
        System.out.println("Saved:\n" + screen);
    }

    /**
     * Only the first class under the key is created, through its no-argument constructor; Fabric
     * Loader instead creates every entrypoint listed under a key.
     */
    public static Object entrypoint(String key) throws Exception {
        String className = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream(
                "/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString();
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    @SuppressWarnings("unchecked")
    public static ConfigBuilder.Screen configScreen() throws Exception {
        ModMenuApi modMenu = (ModMenuApi) entrypoint("modmenu");
        return (ConfigBuilder.Screen) ((ConfigScreenFactory<class_437>) modMenu.getModConfigScreenFactory())
                .create(new class_437());
    }

    public static class_310 client(long timeOfDay, int timeSinceRest) {
        class_310 client = new class_310(new class_1041(640, 360));
        client.field_1687 = new class_1937(class_1937.field_25179, timeOfDay);
        client.field_1724 = new class_746();
        client.field_1724.method_3143().values.put(class_3468.field_15419.method_14956(class_3468.field_15429),
                timeSinceRest);
        return client;
    }

    /**
     * One call is one tick plus exactly one HUD frame, drawn into a fresh context; the real client
     * draws frames apart from its ticks.
     */
    public static class_332 tick(class_310 client) {
        if (client.field_1687 != null) {
            client.field_1687.timeOfDay++;
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(drawContext, new class_9779()));
        return drawContext;
    }
}
