/*
 * Passes a fixed class_4081 constant and the value 0xF064C8 to class_1291, adding no behaviour.
 */
package com.lorvomex;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ReincarnationEffect extends class_1291 {
    public ReincarnationEffect() {
        super(class_4081.field_18271, 0xF064C8);
    }
}
