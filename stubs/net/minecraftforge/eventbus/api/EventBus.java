// Stand-in: Forge's event bus. Registering a class adds its static @SubscribeEvent methods; posting
// an event calls each method whose parameter type fits.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
    public final Set<Class<?>> registered = new LinkedHashSet<>();
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> subscriber) {
        if (!registered.add(subscriber)) return;
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                listeners.add(method);
            }
        }
    }

    /**
     * Calls listeners in registration order and returns nothing; Forge's orders them by priority
     * and returns whether the event was cancelled.
     */
    public void post(Object event) {
        for (Method method : listeners) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
