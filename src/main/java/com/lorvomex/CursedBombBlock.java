/*
 * A block that never explodes itself; every trigger spawns a CursedBombEntity that carries this
 * block's explosion power. Redstone-style checks on placement and on neighbour updates, breaking
 * the block while UNSTABLE, using one of two accepted items, and burning projectiles all go
 * through prime. prime builds the entity with createPrimedBomb, spawns it, plays a sound and emits
 * a game event. Most callers then remove the block. Explosions that destroy the block take a
 * separate path that spawns a bomb with a shorter, random fuse.
 */
package com.lorvomex;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_9062;

public class CursedBombBlock extends class_2248 {
    /**
     * Boolean state property that decides whether breaking the block primes it; method_9515
     * registers it on this block.
     */
    public static final class_2746 UNSTABLE = class_2741.field_12539;

    /**
     * Fixed per block instance and handed to every bomb entity this block creates.
     */
    private final float explosionPower;

    public CursedBombBlock(class_4970.class_2251 settings, float explosionPower) {
        super(settings);
        this.explosionPower = explosionPower;
        // The default state has UNSTABLE set to false, so breaking only primes when a state sets
        // it explicitly.
        method_9590(method_9595().method_11664().method_11657(UNSTABLE, false));
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        // Only a fresh placement is checked; replacing a state of this same block in place returns
        // early.
        if (oldState.method_27852(state.method_26204())) {
            return;
        }

        // The bomb entity takes the block's place, so the block is removed right after priming.
        if (level.method_49803(pos)) {
            prime(level, pos, state, null);
            level.method_8650(pos, false);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean movedByPiston) {
        // Runs the same check on every neighbour update, so a trigger that arrives after placement
        // still sets the bomb off.
        if (level.method_49803(pos)) {
            prime(level, pos, state, null);
            level.method_8650(pos, false);
        }
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Server side only, never for creative players, and only for UNSTABLE states. The block is
        // not removed here because the super call carries on with the normal break.
        if (!level.method_8608() && !player.method_7337() && state.method_11654(UNSTABLE)) {
            prime(level, pos, state, null);
        }

        return super.method_9576(level, pos, state, player);
    }

    @Override
    public void method_9586(class_1937 level, class_2338 pos, class_1927 explosion) {
        if (level.field_9236) {
            return;
        }

        // Bombs set off by another explosion get a shorter, randomized fuse
        CursedBombEntity bombEntity = createPrimedBomb(level, pos, method_9564(), explosion.method_8347());
        // The fresh entity's fuse is the 80 set in its constructor, so the new fuse is nextInt(20)
        // + 10, giving 10 to 29 ticks. The default state and the explosion's causing entity become
        // the bomb's state and owner.
        int fuse = bombEntity.method_6969();
        bombEntity.method_6967(level.field_9229.method_43048(fuse / 4) + fuse / 8);
        // Spawned directly, without the sound and game event that prime adds.
        level.method_8649(bombEntity);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Any item other than the two accepted ones falls through to the default interaction.
        if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) {
            return super.method_55765(stack, state, level, pos, player, hand, hitResult);
        }

        // The interacting player becomes the bomb's owner, unlike the redstone-style paths, which
        // pass null.
        prime(level, pos, state, player);
        level.method_8652(pos, class_2246.field_10124.method_9564(), 11);

        // The item is read before the stack is damaged or reduced, so the stat below still names
        // it even if the stack is used up.
        class_1792 item = stack.method_7909();
        // The first accepted item is damaged by one point; the other is reduced by one.
        if (stack.method_31574(class_1802.field_8884)) {
            stack.method_7970(1, player, class_1309.method_56079(hand));
        } else {
            stack.method_57008(1, player);
        }

        player.method_7259(class_3468.field_15372.method_14956(item));
        // The result depends on which side is running, so client and server report matching
        // outcomes.
        return class_9062.method_55644(level.field_9236);
    }

    @Override
    protected void method_19286(class_1937 level, class_2680 state, class_3965 hitResult, class_1676 projectile) {
        if (level.field_9236) {
            return;
        }

        class_2338 pos = hitResult.method_17777();
        // Only a living owner is passed on; any other shooter leaves the bomb ownerless.
        class_1297 owner = projectile.method_24921();

        // The projectile must be burning and allowed to change blocks at this position.
        if (projectile.method_5809() && projectile.method_36971(level, pos)) {
            prime(level, pos, state, owner instanceof class_1309 livingOwner ? livingOwner : null);
            level.method_8650(pos, false);
        }
    }

    @Override
    public boolean method_9533(class_1927 explosion) {
        return false;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Without this registration, setting UNSTABLE in the constructor and in prime would fail.
        builder.method_11667(UNSTABLE);
    }

    /**
     * The client returns early, so all spawning, sound and game events happen on the server. owner
     * may be null and is passed to the game event as is.
     */
    private void prime(class_1937 level, class_2338 pos, class_2680 state, class_1309 owner) {
        if (level.field_9236) {
            return;
        }

        // The entity's stored block state always has UNSTABLE cleared.
        CursedBombEntity bombEntity = createPrimedBomb(level, pos, state.method_11657(UNSTABLE, false), owner);
        level.method_8649(bombEntity);
        level.method_43128(
                null,
                bombEntity.method_23317(),
                bombEntity.method_23318(),
                bombEntity.method_23321(),
                class_3417.field_15079,
                class_3419.field_15245,
                1.0F,
                1.0F
        );
        level.method_33596(owner, class_5712.field_28727, pos);
    }

    /**
     * The bomb is centred on the block in x and z (+0.5) and starts at the block's bottom in y.
     */
    private CursedBombEntity createPrimedBomb(class_1937 level, class_2338 pos, class_2680 state, class_1309 owner) {
        return new CursedBombEntity(
                level,
                pos.method_10263() + 0.5,
                pos.method_10264(),
                pos.method_10260() + 0.5,
                owner,
                state,
                explosionPower
        );
    }
}
