/*
 * ThreadLocal that gives each thread its own ConcurrentLinkedQueue, built by createQueue on that
 * thread's first get; a subclass can override createQueue.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

class PendingPostQueueLocal extends ThreadLocal {
    final EventDispatcher bus;

    PendingPostQueueLocal(EventDispatcher bus) {
        this.bus = bus;
    }

    @Override protected Object initialValue() {
        return createQueue();
    }

    protected ConcurrentLinkedQueue createQueue(){
        return new ConcurrentLinkedQueue<>();
    }
}
