/*
 * A primed explosive entity, based on the vanilla primed one, that counts down a fuse and then
 * explodes with its own stored power instead of the parent's detonation. The constructor sets
 * power and owner. Power is also written to and read back from save data and copied by
 * method_5878, while owner lives only in memory.
 */
package com.lorvomex;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

public class CursedBombEntity extends class_1541 {
    private static final String TAG_EXPLOSION_POWER = "explosion_power";
    /**
     * Used when the type-only constructor creates the entity, for example on load, and the tag
     * holds no power.
     */
    private static final float DEFAULT_EXPLOSION_POWER = 6.0F;

    private float explosionPower = DEFAULT_EXPLOSION_POWER;
    private class_1309 owner;

    public CursedBombEntity(class_1299<? extends CursedBombEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public CursedBombEntity(
            class_1937 level,
            double x,
            double y,
            double z,
            class_1309 owner,
            class_2680 blockState,
            float explosionPower
    ) {
        // Delegates to the registered type before setting position, motion and fuse.
        this(LorvoMex.CURSED_BOMB_ENTITY, level);
        method_5814(x, y, z);

        // The random angle gives a small sideways push of 0.02 in some direction, plus an upward
        // 0.2.
        double angle = level.field_9229.method_43058() * Math.PI * 2.0;
        method_18800(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        // An 80-tick fuse; CursedBombBlock.method_9586 derives its shorter chain fuse from this
        // value.
        method_6967(80);
        // The three fields are set to the spawn coordinates, so they start out matching the
        // current position.
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        this.owner = owner;
        this.explosionPower = explosionPower;
        method_54455(blockState);
    }

    @Override
    public void method_5773() {
        // Explode with the custom power instead of the vanilla TNT strength
        if (method_6969() <= 1) {
            // The check fires at fuse 1 or below, before super runs, so the parent's own
            // end-of-fuse handling never runs. The entity is removed on both sides.
            method_31472();

            // Only the server creates the explosion, at a point 0.0625 of the body height up.
            if (!method_37908().field_9236) {
                method_37908().method_8537(
                        this,
                        method_23317(),
                        method_23323(0.0625),
                        method_23321(),
                        explosionPower,
                        false,
                        class_1937.class_7867.field_40891
                );
            }

            return;
        }

        super.method_5773();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10548(TAG_EXPLOSION_POWER, explosionPower);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // A tag without the key keeps the current value, normally 6.0.
        if (tag.method_10545(TAG_EXPLOSION_POWER)) {
            explosionPower = tag.method_10583(TAG_EXPLOSION_POWER);
        }
    }

    @Override
    public class_1309 method_6970() {
        // owner is not saved, so after a reload this returns null.
        return owner;
    }

    @Override
    public void method_5878(class_1297 entity) {
        super.method_5878(entity);
        // Only a source that is also a CursedBombEntity passes on its owner and power; other
        // sources are copied by super alone.
        if (entity instanceof CursedBombEntity cursedBomb) {
            owner = cursedBomb.owner;
            explosionPower = cursedBomb.explosionPower;
        }
    }

    @Override
    public class_1297 method_24921() {
        // Reports the same owner as method_6970, so both owner queries agree.
        return method_6970();
    }
}
