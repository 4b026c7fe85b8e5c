/*
 * Client-side reminder that shows a fading HUD message once per night, only while the world's
 * dimension equals class_1937.field_25179. The end-of-tick handler starts the popup, picks the
 * phantom variant and counts the popup down, while the HUD callback only draws while the countdown
 * is positive. The tick handler is the only writer of the four fields below, and both callbacks
 * reread the config singleton each time they run.
 */
package net.evbelix.sleepreminder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3469;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public class SleepReminderMod implements ModInitializer {
    /**
     * Set on the first qualifying tick of a night and cleared only when the time leaves the night
     * window, which limits the popup to once per night.
     */
    private boolean hasReminded = false;
    private boolean showPopup = false;
    private int popupDisplayTime = 0;
    private boolean isPhantomWarning = false;

    @Override
    public void onInitialize() {
        // Load config immediately to ensure it exists
        SleepReminderConfig.get();

        // Tick event to track time and check for reminder
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Without a world or player the popup is dropped but hasReminded is kept, so rejoining
            // during the same night brings no new reminder.
            if (client.field_1687 == null || client.field_1724 == null) {
                showPopup = false;
                popupDisplayTime = 0;
                return;
            }

            // In any other dimension the handler returns before the countdown, leaving every flag
            // and the remaining time unchanged.
            if (client.field_1687.method_27983() != class_1937.field_25179) {
                return;
            }

            // Folds the absolute time into one day, for example 50000 becomes 2000; the check
            // below then accepts only 13001 to 22999.
            long timeOfDay = client.field_1687.method_8532() % 24000;
            SleepReminderConfig config = SleepReminderConfig.get();

            // Check time (13000 is start of night)
            if (timeOfDay > 13000 && timeOfDay < 23000) {
                if (!hasReminded) {
                    showPopup = true;
                    popupDisplayTime = config.displayTime;
                    hasReminded = true;
                    isPhantomWarning = false;

                    // Check for Phantom Warning if enabled
                    if (config.enablePhantomWarning) {
                        class_3469 statHandler = client.field_1724.method_3143();
                        if (statHandler != null) {
                            // Reads the player's stat for class_3468.field_15429 under
                            // class_3468.field_15419. Only a value above 72000 switches to the
                            // phantom text, the red color and the other sound.
                            int timeSinceRest = statHandler.method_15025(class_3468.field_15419.method_14956(class_3468.field_15429));
                            if (timeSinceRest > 72000) {
                                isPhantomWarning = true;
                            }
                        }
                    }

                    // Play sound if enabled
                    if (config.playSound) {
                        if (isPhantomWarning) {
                            // Distinct sound for the phantom warning
                            client.field_1724.method_5783(class_3417.field_15238, 1.0f, 1.0f);
                        } else {
                            client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1.0f, 1.0f);
                        }
                    }
                }
            } else {
                // Reset for next night
                hasReminded = false;
                showPopup = false;
                popupDisplayTime = 0;
            }

            // This countdown runs in the same tick that starts the popup. A displayTime of 100 is
            // therefore already 99 when the popup is first drawn, and the popup hides after 100
            // ticks. A displayTime of zero or less sets showPopup but nothing is ever drawn.
            if (showPopup && popupDisplayTime > 0) {
                popupDisplayTime--;
                if (popupDisplayTime <= 0) {
                    showPopup = false;
                }
            }
        });

        // HUD Render event
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            if (showPopup && popupDisplayTime > 0) {
                renderPopup(drawContext, class_310.method_1551(), tickCounter);
            }
        });
    }

    private void renderPopup(class_332 drawContext, class_310 client, class_9779 tickCounter) {
        SleepReminderConfig config = SleepReminderConfig.get();
        float tickDelta = 1.0f;
        class_327 textRenderer = client.field_1772;
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        float maxTime = config.displayTime;
        // With tickDelta fixed at 1 and displayTime 100, the text fades in while currentTime is
        // above 80: a countdown of 99 gives (100-98)/20 = 0.1. It fades out below 20: a countdown
        // of 10 gives 9/20 = 0.45. Below a displayTime of 40 the two ranges overlap and the first
        // branch wins.
        float currentTime = popupDisplayTime - tickDelta;
        float fadeDuration = 20.0f; // 1 second

        float opacity = 1.0f;
        if (currentTime > (maxTime - fadeDuration)) {
            opacity = (maxTime - currentTime) / fadeDuration;
        } else if (currentTime < fadeDuration) {
            opacity = currentTime / fadeDuration;
        }

        opacity = class_3532.method_15363(opacity, 0.0f, 1.0f);
        if (opacity <= 0.01f)
            return;

        // An opacity of 0.5 puts 127 in the top byte. The background alpha uses half that scale
        // and peaks at 128.
        int alpha = ((int) (opacity * 255.0f)) << 24;

        // Use only the RGB part of the configured color; alpha comes from the fade
        int baseColor = config.textColor & 0x00FFFFFF;
        int textColor = baseColor | alpha;
        int bgColor = ((int) (opacity * 128.0f)) << 24; // Background uses opacity logic

        String messageText = isPhantomWarning ? "Phantoms are coming! Sleep now!" : config.message;
        if (isPhantomWarning) {
            textColor = 0x00FF0000 | alpha; // Force Red for phantom warning
        }

        class_2561 text = class_2561.method_43470(messageText);
        int textWidth = textRenderer.method_27525(text);
        int x = width / 2;

        int y;
        // For a window 240 high, TOP gives 30, CENTER 120 and ABOVE_HOTBAR 180. Any unrecognized
        // string falls back to TOP.
        switch (config.screenPosition) {
            case "CENTER":
                y = height / 2;
                break;
            case "ABOVE_HOTBAR":
                y = height - 60;
                break;
            case "TOP":
            default:
                y = height / 8;
                break;
        }

        // Background box
        int bgPadding = 5;
        // The box covers the measured text width plus 5 pixels on each side, and field_2000 plus
        // 10 vertically. It is centered on x, the same as the text.
        int bgX = x - (textWidth / 2) - bgPadding;
        int bgY = y - bgPadding;
        int bgWidth = textWidth + (bgPadding * 2);
        int bgHeight = textRenderer.field_2000 + (bgPadding * 2);

        drawContext.method_25294(bgX, bgY, bgX + bgWidth, bgY + bgHeight, bgColor);

        // Text
        drawContext.method_27535(textRenderer, text, x - (textWidth / 2), y, textColor);
    }
}
