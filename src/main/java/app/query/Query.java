package app.query;

/** A query a LambdaFactory answers. */
public interface Query {
}
