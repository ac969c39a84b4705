package app.pool;

/** An item ApiValue queues. */
public interface Item {
}
