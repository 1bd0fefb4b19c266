package encoding;

/** An [Encoder] that encodes with a [ValueEncoderContext]. */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
