/*
 * Subscribers are found by reflection when registered and kept as object-and-method entries in a
 * copy-on-write list. dispatch sends each queued event to every matching entry in registration
 * order. register, unregister and dispatch each first check the calling thread through
 * ThreadEnforcer.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each event to the {@link EventSubscriber} methods of the registered objects whose parameter
 * accepts it. A post made from inside a handler is queued and delivered after that handler returns.
 */
class EventDispatcher {
    private final ThreadEnforcer enforcer = ThreadEnforcer.MAIN_THREAD;
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final PendingPostQueueLocal pendingPosts = new PendingPostQueueLocal(this);
    private final PostingFlagLocal posting = new PostingFlagLocal(this);

    void register(Object subscriber) {
        enforcer.enforce(this);
        // getDeclaredMethods sees only methods declared on the subscriber's own class, not
        // inherited ones; registering the same object twice adds its methods twice, so each event
        // then reaches it twice.
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventSubscriber.class) && method.getParameterTypes().length == 1) {
                subscriptions.add(new Subscription(subscriber, new SubscriberMethod(method, method.getParameterTypes()[0])));
            }
        }
    }

    void unregister(Object subscriber) {
        enforcer.enforce(this);
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing entries inside this loop
        // is allowed.
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    void dispatch(Object event) {
        enforcer.enforce(this);
        Queue<Object> queue = (Queue<Object>) pendingPosts.get();
        queue.offer(event);
        if ((Boolean) posting.get()) {
            return;
        }
        posting.set(true);
        try {
            Object next;
            while ((next = queue.poll()) != null) {
                for (Subscription subscription : subscriptions) {
                    // A subscriber unregistered by an earlier handler of this event gets nothing more.
                    if (subscription.subscriberMethod.eventType.isInstance(next) && subscriptions.contains(subscription)) {
                        invoke(subscription, next);
                    }
                }
            }
        } finally {
            // The flag is cleared even when a handler throws, so later posts start a new loop;
            // events still queued then wait and are delivered first by the next dispatch.
            posting.set(false);
        }
    }

    private static void invoke(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The handler's own exception becomes the cause, unwrapped from
            // InvocationTargetException.
            throw new RuntimeException("Could not dispatch event " + event, e.getCause());
        }
    }
}
