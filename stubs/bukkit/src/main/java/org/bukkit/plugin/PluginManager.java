// Stand-in for Bukkit's PluginManager: registers listeners and calls their handlers for each event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	/**
	 * Keeps each @EventHandler method of the listener; its one parameter is the event it handles.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * Calls every handler of the event's type. As in Bukkit, a handler that throws is reported on
	 * the console and the others still run.
	 */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					System.err.println("Could not pass event " + event.getClass().getSimpleName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
