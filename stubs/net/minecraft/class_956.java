// Stand-in for Minecraft 1.21's class_956 (TntEntityRenderer): nothing is drawn; not the real class.
package net.minecraft;

public class class_956 extends class_897<class_1541> {
	public class_956(class_5617.class_5618 context) {
		super(context);
	}
}
