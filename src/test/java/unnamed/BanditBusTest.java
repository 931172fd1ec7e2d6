/*
 * Checks delivery on BanditBus to methods marked EventSubscriber. An event reaches only methods
 * whose parameter type matches it, and an event posted inside a handler runs after that handler
 * returns. Unregistering stops delivery at once, even for a post that is already under way.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BanditBusTest {

    // Events of their own, so objects other tests left registered on the shared bus receive none.
    enum Ping { OUTER, INNER, OTHER }

    public static final class Listener {
        /**
         * Records the start and end of each delivery so the order of nested handling can be
         * asserted.
         */
        final List<String> log = new ArrayList<>();
        /**
         * When set, the handler unregisters this object while a delivery is running.
         */
        Object other;

        @EventSubscriber
        public void onPing(Ping event) {
            log.add("start " + event);
            if (event == Ping.OUTER) {
                BanditBus.post(Ping.INNER);
            }
            if (other != null) {
                BanditBus.unregister(other);
            }
            log.add("end " + event);
        }

        @EventSubscriber
        public void onMessage(EventMessage message) {
            log.add("message " + message.event);
        }
    }

    @Test
    public void deliversToRegisteredObjectNestedPostAfterHandlerNothingAfterUnregister() {
        Listener listener = new Listener();
        BanditBus.register(listener);
        // An object with no subscriber methods registers without error and receives nothing.
        BanditBus.register(new Object());
        BanditBus.post(Ping.OUTER);
        // No method of Listener takes a ClickEvent, so this adds nothing to the log.
        BanditBus.post(ClickEvent.ON_CELL_CLICKED);
        BanditBus.postMessage(new EventMessage(Ping.OTHER, NavigationTarget.CANCEL_PLAY_CARD));
        BanditBus.unregister(listener);
        BanditBus.post(Ping.OUTER);

        // INNER starts only after OUTER ends, so a nested post is queued and not run inside the
        // outer handler; the OUTER posted after unregister is absent.
        assertEquals(Arrays.asList("start OUTER", "end OUTER", "start INNER", "end INNER", "message OTHER"), listener.log);
    }

    @Test
    public void objectUnregisteredByEarlierHandlerGetsNothingMore() {
        Listener first = new Listener();
        Listener second = new Listener();
        first.other = second;
        BanditBus.register(first);
        // Both are registered before the post, but first handles it and unregisters second, so
        // second gets nothing.
        BanditBus.register(second);
        BanditBus.post(Ping.OTHER);
        BanditBus.unregister(first);

        assertEquals(Arrays.asList("start OTHER", "end OTHER"), first.log);
        assertEquals(Arrays.asList(), second.log);
    }
}
