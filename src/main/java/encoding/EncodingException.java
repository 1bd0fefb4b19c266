/*
 * Unchecked exception for encoding errors, with an optional wrapped cause.
 */
package encoding;

public final class EncodingException extends RuntimeException {

  public EncodingException(String message) {
    super(message);
  }

  public EncodingException(String message, Exception e) {
    super(message, e);
  }
}
