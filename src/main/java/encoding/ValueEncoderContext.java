package encoding;

/** The context a [ValueEncoder] encodes with. */
public interface ValueEncoderContext {}
