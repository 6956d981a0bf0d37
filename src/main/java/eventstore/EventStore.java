package eventstore;

/** The store the transport scheduler keeps its pending events in. */
public interface EventStore {
}
