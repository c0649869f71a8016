/*
 * IOException subclass with no members; SampleStreamWrapper holds one as its pending error.
 */
package errors;

import java.io.IOException;

public class SourceException extends IOException {
}
