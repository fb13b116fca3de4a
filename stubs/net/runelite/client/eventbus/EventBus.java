// Stand-in for RuneLite's EventBus (the client is not here): hands each event to the @Subscribe
// methods that take its type; a handler that throws is logged and the rest still get the event.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventBus
{
	private static final Logger log = LoggerFactory.getLogger(EventBus.class);

	private final List<Subscriber> subscribers = new ArrayList<>();

	public void register(Object object) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				// Unlike RuneLite, no check for one parameter and a void return; a parameterless
				// handler fails in post.
				if (method.isAnnotationPresent(Subscribe.class)) {
					method.setAccessible(true);
					subscribers.add(new Subscriber(object, method));
				}
			}
		}
	}

	public void unregister(Object object) {
		subscribers.removeIf(subscriber -> subscriber.object == object);
	}

	public void post(Object event) {
		for (Subscriber subscriber : new ArrayList<>(subscribers)) {
			// Matches subtypes; RuneLite picks subscribers by the event's exact class.
			if (!subscriber.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				subscriber.method.invoke(subscriber.object, event);
			} catch (InvocationTargetException e) {
				log.warn("{} failed on {}", subscriber.method, event, e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static final class Subscriber
	{
		private final Object object;
		private final Method method;

		private Subscriber(Object object, Method method) {
			this.object = object;
			this.method = method;
		}
	}
}
