// Stand-in for RuneLite's ConfigManager (the client is not here): stored settings, and a config
// proxy that answers each item with its stored value, else with the interface's default.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value) {
		values.put(group + "." + key, String.valueOf(value));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			String stored = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			Class<?> returnType = method.getReturnType();
			if (stored == null) {
				return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
						.unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
			} else if (returnType == int.class) {
				return Integer.parseInt(stored);
			} else if (returnType == boolean.class) {
				return Boolean.parseBoolean(stored);
			} else if (returnType.isEnum()) {
				return Enum.valueOf((Class) returnType, stored);
			}
			// Other return types get the stored string as is, unlike RuneLite, which also converts
			// types such as double, Color and Duration.
			return stored;
		});
	}
}
