// Stand-in for Fabric Loader's mixin bootstrap: a Java agent that starts the real Mixin, adds every mixin config that
// a fabric.mod.json on the classpath names, and transforms classes as they load. Not part of Fabric Loader.
package standin.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
	/** The classes that a mixin changed as they loaded. */
	public static final Set<String> TRANSFORMED = ConcurrentHashMap.newKeySet();

	private MixinAgent() {
	}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (String config : Launcher.mixinConfigs()) {
			Mixins.addConfiguration(config);
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || className == null || redefined != null) {
					return null;
				}
				String name = className.replace('/', '.');
				byte[] transformed = transformer.transformClassBytes(name, name, bytes);
				if (!Arrays.equals(transformed, bytes)) {
					TRANSFORMED.add(name);
				}
				return transformed;
			}
		});
	}
}
