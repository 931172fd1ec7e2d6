/*
 * Pairs a subscriber object with one SubscriberMethod; both references are final and set once in
 * the constructor.
 */
package unnamed;

class Subscription {
    final Object subscriber;
    final SubscriberMethod subscriberMethod;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod){
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }

}
