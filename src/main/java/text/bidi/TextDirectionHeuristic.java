package text.bidi;

/** Decides the direction of a run of text; see {@link TextDirectionHeuristics}. */
public interface TextDirectionHeuristic {
}
