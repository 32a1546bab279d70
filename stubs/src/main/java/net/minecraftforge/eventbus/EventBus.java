// Stand-in for Forge 28.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Type generic) {}
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
			Type t = m.getGenericParameterTypes()[0] instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
			m.setAccessible(true);
			listeners.add(new Listener(target, m, t instanceof ParameterizedType p ? p.getRawType() : t));
		}
	}

	public boolean post(Event e) {
		for (Listener l : listeners) {
			if (!l.method.getParameterTypes()[0].isInstance(e) || l.generic != null && !l.generic.equals(((GenericEvent<?>) e).getGenericType())) continue;
			try { l.method.invoke(l.target, e); } catch (ReflectiveOperationException x) { throw new IllegalStateException(x); }
		}
		// Always false here, unlike Forge, where post reports whether a cancelable event was
		// cancelled.
		return false;
	}
}
