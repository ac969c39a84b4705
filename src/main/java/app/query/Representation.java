package app.query;

/** What a LambdaFactory builds for a query. */
public interface Representation {
}
