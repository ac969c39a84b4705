package app.query;

/** Builds the representation of a query. */
public interface LambdaFactory {
    Representation toRepresentation(Query query);
}
