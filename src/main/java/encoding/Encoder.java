package encoding;

import java.io.IOException;

/** Encodes instances of a certain type with the help of a context. */
public interface Encoder<TValue, TContext> {

  /**
   * Encodes the given instance of [TValue] with the given context.
   *
   * @param value The instance to encode.
   * @param ctx The context to encode with.
   * @throws IOException If writing the encoded value fails.
   */
  void encode(TValue value, TContext ctx) throws IOException;
}
