/*
 * Cat souls fluid as a flowable fluid, with Source and Flowing variants sharing this base. The
 * base ties both variants to the same still and flowing fluids, bucket and block, so they behave
 * as one fluid type. It also adds ambient particles on top of the inherited display tick. Source
 * reports level 8 and is still, while Flowing carries a level property, defaulting to 7, and reads
 * its level from the state.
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

public abstract class CatSoulsFluid extends class_3621 {
    @Override
    public class_3611 method_15750() {
        return LorvoMex.FLOWING_CAT_SOULS;
    }

    @Override
    public class_3611 method_15751() {
        return LorvoMex.CAT_SOULS;
    }

    @Override
    public class_1792 method_15774() {
        return LorvoMex.CAT_SOULS_BUCKET;
    }

    @Override
    public void method_15776(class_1937 level, class_2338 pos, class_3610 state, class_5819 random) {
        // Keeps the inherited effects before adding its own particles.
        super.method_15776(level, pos, state, random);
        // nextInt(28) returns 0 to 27, so about one call in 28 spawns a particle at a random x and
        // z in the block, 0.35 to 0.80 above its base. It drifts at most 0.005 sideways and rises
        // at 0.012 to 0.027.
        if (random.method_43048(28) == 0) {
            level.method_8406(
                    class_2398.field_11233,
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() + 0.35 + random.method_43058() * 0.45,
                    pos.method_10260() + random.method_43058(),
                    (random.method_43058() - 0.5) * 0.01,
                    0.012 + random.method_43058() * 0.015,
                    (random.method_43058() - 0.5) * 0.01
            );
        }
        // Independently, about one call in 44 spawns another particle anywhere in the block,
        // rising straight up at 0.015.
        if (random.method_43048(44) == 0) {
            level.method_8406(
                    class_2398.field_23114,
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() + random.method_43058(),
                    pos.method_10260() + random.method_43058(),
                    0.0,
                    0.015,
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
        // The block's level property is taken from method_15741, so the source and each flow
        // height map to matching block states.
        return LorvoMex.CAT_SOULS_BLOCK.method_9564()
                .method_11657(class_2404.field_11278, method_15741(state));
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == LorvoMex.CAT_SOULS || fluid == LorvoMex.FLOWING_CAT_SOULS;
    }

    @Override
    public Optional<class_3414> method_32359() {
        // The sound played when a bucket is filled from this fluid.
        return Optional.of(class_3417.field_15126);
    }

    public static class Source extends CatSoulsFluid {
        @Override
        public int method_15779(class_3610 state) {
            // A source always reports the full level of 8.
            return 8;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }
    }

    public static class Flowing extends CatSoulsFluid {
        public Flowing() {
            // Sets the default to level 7, not falling. This works because method_15775 already
            // ran in the parent constructor, so field_15900 exists on the state.
            method_15781(method_15783().method_11664()
                    .method_11657(field_15900, 7)
                    .method_11657(field_15902, false));
        }

        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Only Flowing registers the level property; Source has none and returns a constant
            // instead.
            builder.method_11667(field_15900);
        }

        @Override
        public int method_15779(class_3610 state) {
            // The level is read straight from the state's own property.
            return state.method_11654(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }
    }
}
