// Stand-in host: it does the part of NeoForge or Fabric Loader, and Session the game's part. It boots the real
// Mixin with the mixin configs that the mod's metadata names and loads the game through Mixin's transformer.
// In the working directory that gets the mod's config/: java host.Host neoforge|fabric [other mod ids]
package host;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;

public final class Host {
	private Host() {
	}

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		String entry = null;
		List<String> subscribers = new ArrayList<>();
		if (args[0].equals("neoforge")) {
			Matcher config = Pattern.compile("config\\s*=\\s*\"(.+)\"")
					.matcher(resource("META-INF/neoforge.mods.toml"));
			while (config.find()) {
				Mixins.addConfiguration(config.group(1));
			}
			// As FML does, the mod's classes are scanned for its entry class and its event bus subscribers.
			Path root = Path.of(Host.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
			for (Path file : (Iterable<Path>) Files.walk(root).filter(path -> path.toString().endsWith(".class"))::iterator) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				String name = Type.getObjectType(node.name).getClassName();
				for (AnnotationNode annotation
						: node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					if (annotation.desc.equals(Type.getDescriptor(Mod.class))) {
						entry = name;
					} else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
						subscribers.add(name);
					}
				}
			}
		} else {
			JsonObject metadata = new JsonParser().parse(resource("fabric.mod.json")).getAsJsonObject();
			metadata.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			entry = metadata.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		ClassLoader game = new GameLoader(((Service) MixinService.getService()).createTransformer());
		Class.forName("host.Session", true, game).getMethod("play", List.class, String.class, List.class)
				.invoke(null, List.of(args), entry, subscribers);
	}

	private static String resource(String name) throws Exception {
		return new String(Host.class.getResourceAsStream("/" + name).readAllBytes());
	}

	/**
	 * Loads the classes of the build's folders (the game's stand-ins, the mod and Session) child-first, through
	 * Mixin's transformer; libraries and the JDK come from the parent.
	 */
	private static final class GameLoader extends ClassLoader {
		private final IMixinTransformer transformer;

		GameLoader(IMixinTransformer transformer) {
			super(Host.class.getClassLoader());
			this.transformer = transformer;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				URL url = getParent().getResource(name.replace('.', '/') + ".class");
				if (url == null || !url.getProtocol().equals("file")) {
					return super.loadClass(name, resolve);
				}
				byte[] bytes = transformer.transformClassBytes(name, name, Service.classBytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			}
		}
	}
}
