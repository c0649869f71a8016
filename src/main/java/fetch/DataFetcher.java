/*
 * Empty marker interface for data fetchers such as UriFetcher.
 */
package fetch;

public interface DataFetcher {
}
