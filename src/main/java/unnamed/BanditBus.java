package unnamed;

/**
 * Dispatches events to subscribers.
 * Use {@link BanditBus#register(Object)} and {@link BanditBus#unregister} to start
 * receiving and stop receiving respectively.
 * Variables should be set in the bus then posted with an event key
 */
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public final class BanditBus {
    // One dispatcher shared by every register, unregister and post call.
    private final static EventDispatcher dispatcher = new EventDispatcher();

    /**
     * Register the subscriber to receive events
     *
     * @param subscriber the subscriber
     */
    public static void register(Object subscriber) {
        // Exceptions are caught and only handed to Logger, so the caller is never told that
        // registration failed.
        try {
            dispatcher.register(subscriber);
        } catch (Exception e) {
            logError("ERROR: Register Error: " + e.getMessage());
        }
    }

    /**
     * Unregister the subscriber to stop receiving events
     *
     * @param subscriber the subscriber
     */
    public static void unregister(Object subscriber) {
        try {
            dispatcher.unregister(subscriber);
        } catch (Exception e) {
            logError("ERROR: UnRegister Error: " + e.getMessage());
        }
    }

    /**
     * Posts the event to subscribers
     *
     * @param event the event to post
     */
    public static void post(Enum event) {
        dispatch(event);
    }

    /**
     * Dispatches the event to all subscribers.
     * Null events are not passed on.
     *
     * @param event event to dispatch
     */
    private static void dispatch(Object event) {
        // Null events are dropped here, both for enum posts and for postMessage.
        if (event != null) {
            dispatcher.dispatch(event);
        }
    }

    //================ Special cases

    public static Position cell;
    // Shared by all subscribers and overwritten by each click. Subscribers read the latest value,
    // not one tied to their event.
    public static int card;

    /**
     * Subscribe to this event specifically to have the cell position available in the field cell
     */
    public static void cellClicked(Position cellPosition) {
        // Assigned before posting so subscribers reading cell see this position.
        cell = cellPosition;
        post(ClickEvent.ON_CELL_CLICKED);
    }

    /**
     * Subscribe to this event specifically to have the card position available in the field card
     */
    public static void cardClicked(int cardPosition) {
        card = cardPosition;
        post(ClickEvent.ON_CARD_CLICKED);
    }

    public static void postGameEvent(GameEvent gameEvent) {
        post(gameEvent);
    }

    public static void postCardEvent(CardEvent cardEvent) {
        post(cardEvent);
    }

    // EventMessage is not an Enum, so it bypasses post and goes straight to dispatch.
    public static void postMessage(EventMessage eventMessage) {
        dispatch(eventMessage);
    }

    private static void logError(String error) {
        Logger.error("BanditBus", error);
    }
}
