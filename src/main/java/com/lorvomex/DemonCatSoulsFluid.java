/*
 * A fluid with a source form and a flowing form, both tied to one bucket item and one block. The
 * abstract base links the forms, bucket and block. The subclasses differ only in how they report
 * level and source status. method_15780 treats both forms as the same fluid, and random display
 * ticks add two kinds of particles on top of the parent's own.
 */
package com.lorvomex;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3621;
import net.minecraft.class_5819;

public abstract class DemonCatSoulsFluid extends class_3621 {
    @Override
    public class_3611 method_15750() {
        return LorvoMex.FLOWING_DEMON_CAT_SOULS;
    }

    @Override
    public class_3611 method_15751() {
        return LorvoMex.DEMON_CAT_SOULS;
    }

    @Override
    public class_1792 method_15774() {
        return LorvoMex.DEMON_CAT_SOULS_BUCKET;
    }

    @Override
    public void method_15776(class_1937 level, class_2338 pos, class_3610 state, class_5819 random) {
        // The parent's effects run first, then two independent rolls. About 1 in 20 ticks spawns a
        // particle 0.25 to 0.75 up the block, drifting at most ±0.01 sideways and rising 0.018 to
        // 0.036. About 1 in 36 ticks spawns a second kind anywhere in the block, rising at 0.018.
        super.method_15776(level, pos, state, random);

        if (random.method_43048(20) == 0) {
            level.method_8406(
                    class_2398.field_22246,
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() + 0.25 + random.method_43058() * 0.5,
                    pos.method_10260() + random.method_43058(),
                    (random.method_43058() - 0.5) * 0.02,
                    0.018 + random.method_43058() * 0.018,
                    (random.method_43058() - 0.5) * 0.02
            );
        }

        if (random.method_43048(36) == 0) {
            level.method_8406(
                    class_2398.field_11237,
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() + random.method_43058(),
                    pos.method_10260() + random.method_43058(),
                    0.0,
                    0.018,
                    0.0
            );
        }
    }

    @Override
    public class_2394 method_15787() {
        return class_2398.field_22446;
    }

    @Override
    public class_2680 method_15790(class_3610 state) {
        // The block's level property is derived from the fluid state with the parent's
        // method_15741 conversion.
        return LorvoMex.DEMON_CAT_SOULS_BLOCK.method_9564()
                .method_11657(class_2404.field_11278, method_15741(state));
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // Matching both forms lets still and flowing parts of this fluid count as the same fluid.
        return fluid == LorvoMex.DEMON_CAT_SOULS || fluid == LorvoMex.FLOWING_DEMON_CAT_SOULS;
    }

    @Override
    public Optional<class_3414> method_32359() {
        // Always present, so a sound is always available for this fluid.
        return Optional.of(class_3417.field_15126);
    }

    public static class Flowing extends DemonCatSoulsFluid {
        public Flowing() {
            // The flowing form's default state sets field_15900 to 7 and field_15902 to false.
            method_15781(method_15783().method_11664()
                    .method_11657(field_15900, 7)
                    .method_11657(field_15902, false));
        }

        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Adds field_15900 to the flowing form's states. The source form never adds it and
            // reports a constant level of 8 instead.
            builder.method_11667(field_15900);
        }

        @Override
        public int method_15779(class_3610 state) {
            return state.method_11654(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }
    }

    public static class Source extends DemonCatSoulsFluid {
        @Override
        public int method_15779(class_3610 state) {
            return 8;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }
    }
}
