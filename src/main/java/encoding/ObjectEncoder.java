package encoding;

/** An [Encoder] that encodes with an [ObjectEncoderContext]. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
