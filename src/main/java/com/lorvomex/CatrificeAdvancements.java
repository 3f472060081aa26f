/*
 * Grants mod advancements by id through their single criterion "done", either to one player or to
 * every server player near a position.
 */
package com.lorvomex;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

public final class CatrificeAdvancements {
    private static final String CRITERION = "done";

    private CatrificeAdvancements() {
    }

    public static void award(class_3222 player, String advancement) {
        class_8779 holder = player.field_13995.method_3851().method_12896(LorvoMex.id(advancement));
        // An id with no loaded advancement gives null and is skipped.
        if (holder != null) {
            player.method_14236().method_12878(holder, CRITERION);
        }
    }

    public static void awardNearby(class_3218 level, class_2338 pos, String advancement) {
        // The block's unit box is grown by 16 on every side, giving a 33-block cube around pos.
        class_238 area = new class_238(pos).method_1014(16.0);
        for (class_3222 player : level.method_18467(class_3222.class, area)) {
            award(player, advancement);
        }
    }
}
