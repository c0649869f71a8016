/*
 * Fetcher that stores a ContentResolver, the Uri to fetch and an int kind, all fixed at
 * construction.
 */
package fetch;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public UriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
