/*
 * Creates a DataFetcher for a given Uri.
 */
package model;

import android.net.Uri;

import fetch.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher createFetcher(Uri uri);
}
