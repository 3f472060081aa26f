// Stand-in for Minecraft 1.21's class_1451 (CatEntity): variant, collar, taming, sitting and navigation; not the real class.
package net.minecraft;

public class class_1451 extends class_1309 {
	private class_6880<class_7375> variant = class_7923.field_41163.method_40290(
			class_5321.method_29179(class_7924.field_41259, class_2960.minecraft("tabby")));
	private class_1767 collarColor = class_1767.field_7964;
	private class_1657 owner;
	private boolean sitting;
	private final class_1408 navigation = new class_1408();

	public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
		super(type, world);
	}

	public class_6880<class_7375> method_47843() {
		return variant;
	}

	public void method_47842(class_6880<class_7375> variant) {
		this.variant = variant;
	}

	private void method_16094(class_1767 color) {
		collarColor = color;
	}

	public class_1767 method_16096() {
		return collarColor;
	}

	public boolean method_6181() {
		// Tamed here means only that an owner is set, whereas the game keeps a tamed flag apart
		// from the owner's id.
		return owner != null;
	}

	public void method_6170(class_1657 player) {
		owner = player;
	}

	public class_1657 owner() {
		return owner;
	}

	public void method_24346(boolean sitting) {
		this.sitting = sitting;
	}

	public boolean isSitting() {
		return sitting;
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public void method_16089() {
		method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14938, class_3419.field_15254, 1.0F, 1.0F);
	}
}
