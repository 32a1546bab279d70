// Stand-in for Forge 28: an event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Type generic) {}
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) {
		boolean statics = target instanceof Class;
		for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != statics) continue;
			Type generic = m.getGenericParameterTypes()[0];
			generic = generic instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? p.getActualTypeArguments()[0] : null;
			if (generic instanceof ParameterizedType p) generic = p.getRawType();
			m.setAccessible(true);
			listeners.add(new Listener(statics ? null : target, m, generic));
		}
	}

	public boolean post(Event e) {
		for (Listener l : listeners) {
			if (!l.method.getParameterTypes()[0].isInstance(e) || l.generic != null && !l.generic.equals(((GenericEvent<?>) e).getGenericType())) continue;
			try {
				l.method.invoke(l.target, e);
			} catch (InvocationTargetException x) {
				throw EventBus.<RuntimeException>rethrow(x.getCause());
			} catch (IllegalAccessException x) {
				throw new IllegalStateException(x);
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private static <X extends Throwable> X rethrow(Throwable t) throws X { throw (X) t; }
}
