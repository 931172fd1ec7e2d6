/*
 * ThreadLocal Boolean that starts as false for each thread, supplied by createFlag on first get.
 */
package unnamed;

class PostingFlagLocal extends ThreadLocal {
    final EventDispatcher bus;

    PostingFlagLocal(EventDispatcher bus) {
        this.bus = bus;
    }

    @Override protected Object initialValue() {
        return createFlag();
    }

    protected Boolean createFlag(){
        return false;
    }
}
