// Stands in for Fabric Loader: creates the mod's entrypoints and runs its mixins' HEAD injections.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	private final JsonObject mod = read("fabric.mod.json");
	private final Map<String, List<Object>> mixins = new HashMap<>();

	private FabricLoader() {
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			JsonObject json = read(config.getAsString());
			for (JsonElement name : json.getAsJsonArray("mixins")) {
				apply(json.get("package").getAsString() + "." + name.getAsString());
			}
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		Path dir = Path.of("config");
		dir.toFile().mkdirs();
		return dir;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		return mod.getAsJsonObject("entrypoints").getAsJsonArray(key).asList().stream()
			.map(name -> type.cast(create(name.getAsString()))).toList();
	}

	/**
	 * Runs only matching HEAD handlers, reflectively, and stops at the first cancel, whereas Mixin
	 * rewrites the target's bytecode.
	 */
	public <R> CallbackInfoReturnable<R> head(Class<?> target, String method, Object... args) {
		CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, true);
		Object[] call = Arrays.copyOf(args, args.length + 1);
		call[args.length] = cir;
		try {
			for (Object mixin : mixins.getOrDefault(target.getName(), List.of())) {
				for (Method handler : mixin.getClass().getSuperclass().getDeclaredMethods()) {
					Inject inject = handler.getAnnotation(Inject.class);
					if (inject != null && !cir.isCancelled() && List.of(inject.method()).contains(method)
						&& inject.at()[0].value().equals("HEAD")) {
						handler.setAccessible(true);
						handler.invoke(mixin, call);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return cir;
	}

	@SuppressWarnings("unchecked")
	private void apply(String name) {
		ClassNode node = new ClassNode();
		try (InputStream in = FabricLoader.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
			new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
			ClassWriter writer = new ClassWriter(0);
			writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, node.name + "$Applied", null, node.name, null);
			MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
			init.visitVarInsn(Opcodes.ALOAD, 0);
			init.visitMethodInsn(Opcodes.INVOKESPECIAL, node.name, "<init>", "()V", false);
			init.visitInsn(Opcodes.RETURN);
			init.visitMaxs(1, 1);
			Object instance = MethodHandles.privateLookupIn(Class.forName(name), MethodHandles.lookup())
				.defineClass(writer.toByteArray()).getConstructor().newInstance();
			for (AnnotationNode annotation : node.invisibleAnnotations) {
				if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
					// ASM keeps annotation values as name, value pairs in one list. Only string
					// targets are read, not class literals as Mixin allows.
					for (String target : (List<String>) annotation.values.get(annotation.values.indexOf("targets") + 1)) {
						mixins.computeIfAbsent(target, k -> new ArrayList<>()).add(instance);
					}
				}
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object create(String name) {
		try {
			return Class.forName(name).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream("/" + resource)))
			.getAsJsonObject();
	}
}
