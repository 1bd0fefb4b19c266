/*
 * Three shared immutable heuristics built from two flags: firstStrong turns the scan on, and
 * defaultIsRtl is the answer when the scan is off or finds no strong character.
 */
package text.bidi;

/**
 * The heuristics BidiFormatter uses: LTR and RTL always give their own direction; FIRST_STRONG_LTR
 * lets the first strong directional character decide and falls back to left-to-right.
 */
public final class TextDirectionHeuristics {

    public static final TextDirectionHeuristic LTR = new TextDirectionHeuristicImpl(false, false);

    public static final TextDirectionHeuristic RTL = new TextDirectionHeuristicImpl(false, true);

    public static final TextDirectionHeuristic FIRST_STRONG_LTR = new TextDirectionHeuristicImpl(true, false);

    private TextDirectionHeuristics() {
    }

    public static class TextDirectionHeuristicImpl implements TextDirectionHeuristic {
        private final boolean firstStrong;
        private final boolean defaultIsRtl;

        TextDirectionHeuristicImpl(boolean firstStrong, boolean defaultIsRtl) {
            this.firstStrong = firstStrong;
            this.defaultIsRtl = defaultIsRtl;
        }

        /** Whether the count characters from start read right-to-left. */
        public boolean isRtl(CharSequence text, int start, int count) {
            // The firstStrong test sits in the loop condition, so LTR and RTL never look at the
            // text. The walk steps one code point at a time (two chars for a surrogate pair) and
            // stops at start + count.
            for (int i = start; firstStrong && i < start + count; ) {
                int codePoint = Character.codePointAt(text, i);
                switch (Character.getDirectionality(codePoint)) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        return false;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        return true;
                    // Digits, spaces and punctuation are not strong. For "12 abc" the scan skips
                    // three characters and returns false at 'a', while "123" alone falls back to
                    // the default.
                    default:
                        i += Character.charCount(codePoint);
                }
            }
            return defaultIsRtl;
        }
    }
}
