// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.*;

public class PluginManager {
	private final SimpleCommandMap commandMap;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public PluginManager(SimpleCommandMap commandMap) {
		this.commandMap = commandMap;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins.values()) {
			plugin.onDisable();
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				// Keyed by method, so a second listener of one class replaces the first, while
				// Bukkit keeps both and orders handlers by priority.
				handlers.put(method, listener);
			}
		}
	}

	/** Runs each handler that takes this event's class or a superclass, then prints whether it was cancelled. */
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// Bukkit's callEvent prints nothing.
		System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? ": cancelled" : ": allowed"));
	}
}
