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

    public static final class Listener {
        final List<String> log = new ArrayList<>();
        Object other;

        @EventSubscriber
        public void onGameEvent(GameEvent event) {
            log.add("start " + event);
            if (event == GameEvent.ON_POST_MAIN) {
                BanditBus.postGameEvent(GameEvent.ON_POST_GAME);
            }
            if (other != null) {
                BanditBus.unregister(other);
            }
            log.add("end " + event);
        }

        @EventSubscriber
        public void onMessage(EventMessage message) {
            log.add("message " + message.target);
        }
    }

    @Test
    public void deliversToRegisteredObjectNestedPostAfterHandlerNothingAfterUnregister() {
        Listener listener = new Listener();
        BanditBus.register(listener);
        BanditBus.register(new Object());
        BanditBus.postGameEvent(GameEvent.ON_POST_MAIN);
        BanditBus.post(ClickEvent.ON_CELL_CLICKED);
        BanditBus.postMessage(new EventMessage(ClickEvent.ON_CELL_CLICKED, NavigationTarget.CANCEL_PLAY_CARD));
        BanditBus.unregister(listener);
        BanditBus.postGameEvent(GameEvent.ON_POST_MAIN);

        assertEquals(Arrays.asList("start ON_POST_MAIN", "end ON_POST_MAIN", "start ON_POST_GAME", "end ON_POST_GAME",
                "message CANCEL_PLAY_CARD"), listener.log);
    }

    @Test
    public void objectUnregisteredByEarlierHandlerGetsNothingMore() {
        Listener first = new Listener();
        Listener second = new Listener();
        first.other = second;
        BanditBus.register(first);
        BanditBus.register(second);
        BanditBus.postGameEvent(GameEvent.ON_POST_GAME);
        BanditBus.unregister(first);

        assertEquals(Arrays.asList("start ON_POST_GAME", "end ON_POST_GAME"), first.log);
        assertEquals(Arrays.asList(), second.log);
    }
}
