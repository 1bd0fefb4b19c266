package encoding;

/** The context an [ObjectEncoder] encodes with. */
public interface ObjectEncoderContext {}
