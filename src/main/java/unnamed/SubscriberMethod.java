/*
 * Pairs a reflected subscriber Method with the Class of event it accepts, both held in final
 * fields.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * One {@link EventSubscriber} method and the event type its single parameter accepts.
 */
class SubscriberMethod {
    final Method method;
    final Class eventType;

    SubscriberMethod(Method method, Class eventType) {
        this.method = method;
        this.eventType = eventType;
    }
}
