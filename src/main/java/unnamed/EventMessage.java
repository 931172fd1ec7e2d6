/*
 * Immutable pair of an event key and a NavigationTarget that is dispatched as one bus message.
 */
package unnamed;

public final class EventMessage {
    public final Enum event;
    public final NavigationTarget target;

    public EventMessage(Enum event, NavigationTarget target) {
        this.event = event;
        this.target = target;
    }
}
