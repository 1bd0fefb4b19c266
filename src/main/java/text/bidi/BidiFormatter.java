/*
 * Decides whether text reads left-to-right or right-to-left, and wraps it with Unicode embedding
 * and mark characters so it keeps its order inside surrounding text of a given direction.
 * getEntryDirection and getExitDirection find the direction at the start and at the end of a
 * string by scanning strong characters while tracking LRE/RLE/PDF nesting through
 * DirectionScanner. wrap combines a whole-text estimate from a heuristic with those two scans to
 * choose the marks. Direction results use -1 for left-to-right, 1 for right-to-left and 0 for none
 * found.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {
    public static final TextDirectionHeuristic DEFAULT_HEURISTIC =
            TextDirectionHeuristics.FIRST_STRONG_LTR;

    /**
     * Bit 2 is the only flag wrap tests; when set, wrap may put a mark before preformatted text.
     */
    private static final int DEFAULT_FLAGS = 2;

    // Unicode "Left-To-Right Embedding" (LRE) character.
    private static final char LRE = '\u202A';
    // Unicode "Right-To-Left Embedding" (RLE) character.
    private static final char RLE = '\u202B';
    // Unicode "Pop Directional Formatting" (PDF) character.
    private static final char PDF = '\u202C';
    // Unicode "Left-To-Right Mark" (LRM) character.
    private static final char LRM = '\u200E';
    // Unicode "Right-To-Left Mark" (RLM) character.
    private static final char RLM = '\u200F';

    // String versions of the above mark characters.
    public static final String LRM_STRING = Character.toString(LRM);
    public static final String RLM_STRING = Character.toString(RLM);

    /**
     * Shared formatter for a left-to-right context; RTL below is its right-to-left twin, and both
     * use the default flags and heuristic.
     */
    public static final BidiFormatter LTR = new BidiFormatter(false, DEFAULT_FLAGS, DEFAULT_HEURISTIC);

    public static final BidiFormatter RTL = new BidiFormatter(true, DEFAULT_FLAGS, DEFAULT_HEURISTIC);

    public final boolean isRtl;
    public final int flags;

    public final TextDirectionHeuristic heuristic;

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristic heuristic) {
        this.isRtl = isRtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    /**
     * defHeuristic is the default heuristic, so the comparison holds and the shared RTL or LTR
     * instance matching the default locale is returned rather than a new one.
     */
    public static BidiFormatter getInstance() {
        boolean isRtlContext = isRtlLocale(Locale.getDefault());
        TextDirectionHeuristic defHeuristic = DEFAULT_HEURISTIC;
        return defHeuristic == DEFAULT_HEURISTIC ?
                (isRtlContext ? RTL : LTR) :
                new BidiFormatter(isRtlContext, DEFAULT_FLAGS, defHeuristic);
    }

    /**
     * True when LayoutDirections reports layout direction 1 for the locale.
     */
    public static boolean isRtlLocale(Locale locale) {
        return (LayoutDirections.getLayoutDirection(locale) == 1);
    }

    /** Returns the direction of the first strong character: -1 for LTR, 1 for RTL, 0 if unknown. */
    public static int getEntryDirection(CharSequence str) {
        DirectionScanner scanner = new DirectionScanner(str, false);
        // reset the position to the start of text
        scanner.pos = 0;
        // embeddingLevel counts openers minus PDFs, and embeddingLevelDir is -1 or 1 for the
        // latest opener or 0 after a PDF. firstNonEmptyEmbeddingLevel takes the level of the first
        // non-format, non-boundary-neutral character met inside an embedding, and once it is
        // nonzero the loop stops.
        int embeddingLevel = 0;
        int embeddingLevelDir = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        while (scanner.pos < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
            byte dir;
            scanner.ch = scanner.text.charAt(scanner.pos);
            // A high surrogate starts a supplementary code point, so both chars are consumed and
            // its directionality comes from the full code point.
            if (Character.isHighSurrogate(scanner.ch)) {
                int codePoint = Character.codePointAt(scanner.text, scanner.pos);
                scanner.pos += Character.charCount(codePoint);
                dir = Character.getDirectionality(codePoint);
            } else {
                scanner.pos++;
                dir = DirectionScanner.charDirectionality(scanner.ch);
                if (scanner.isHtml) {
                    if (scanner.ch == '<') {
                        // Skip over an HTML tag; an unterminated tag is treated as a neutral '<'.
                        int savePos = scanner.pos;
                        boolean closed = false;
                        while (scanner.pos < scanner.length) {
                            scanner.ch = scanner.text.charAt(scanner.pos++);
                            if (scanner.ch == '>') {
                                closed = true;
                                break;
                            }
                            // Scan over any quoted attribute values.
                            if (scanner.ch == '"' || scanner.ch == '\'') {
                                char quoteChar = scanner.ch;
                                while (scanner.pos < scanner.length
                                        && (scanner.ch = scanner.text.charAt(scanner.pos++)) != quoteChar) {
                                    // skip quoted text
                                }
                            }
                        }
                        if (closed) {
                            dir = Character.DIRECTIONALITY_WHITESPACE;
                        } else {
                            // Rewinding to savePos resumes the scan right after the '<', so the
                            // would-be tag text is examined character by character.
                            scanner.pos = savePos;
                            scanner.ch = '<';
                            dir = Character.DIRECTIONALITY_OTHER_NEUTRALS;
                        }
                    } else if (scanner.ch == '&') {
                        // Skip over an HTML entity.
                        while (scanner.pos < scanner.length
                                && (scanner.ch = scanner.text.charAt(scanner.pos++)) != ';') {
                            // skip entity text
                        }
                        // Text up to and including the next ';', or to the end if there is none,
                        // counts as whitespace.
                        dir = Character.DIRECTIONALITY_WHITESPACE;
                    }
                }
            }
            switch (dir) {
                // A strong character at level 0 decides the answer at once: 'abc' returns -1.
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    // Inside an embedding, the strong character only records its level; the
                    // embedding's own direction decides below.
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                    break;
                // After a PDF the direction of the current embedding is no longer known, so it is
                // cleared and may need the backward walk.
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                    break;
                // Other characters end the search only inside an embedding; at level 0 they leave
                // the value at 0 and scanning goes on.
                default:
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }
        // The text ended without a strong character at level 0 or any character inside an
        // embedding, so empty or all-neutral text gives 0.
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        // The latest opener is still open, so its direction is the entry direction: RLE 'a'
        // returns 1.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }
        // Walk back to find the embedding that opened the first strong character.
        while (scanner.pos > 0) {
            // Example LRE RLE PDF 'x': going forward, 'x' sits at level 1 after the PDF cleared
            // the direction. Walking back, PDF raises the level to 2, RLE lowers it to 1, and LRE
            // matches level 1, returning -1.
            switch (scanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
            }
        }
        return 0;
    }

    /** Returns the direction of the last strong character: -1 for LTR, 1 for RTL, 0 if unknown. */
    public static int getExitDirection(CharSequence str) {
        // Scans backward from the end with no second pass, because an opener met while walking
        // back is the one enclosing what came after it.
        DirectionScanner scanner = new DirectionScanner(str, false);
        // reset the position to the end of text
        scanner.pos = scanner.length;
        int embeddingLevel = 0;
        // lastNonEmptyEmbeddingLevel is the level of the last non-format character seen inside an
        // embedding; it is set once and then kept.
        int lastNonEmptyEmbeddingLevel = 0;
        while (scanner.pos > 0) {
            switch (scanner.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    // A strong character outside every embedding decides: 'abc' returns -1 from
                    // its final 'c'.
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // This opener encloses the last non-format character, so its direction is the
                    // exit direction: 'a' RLE 'b' PDF returns 1.
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                // Walking backward, a PDF opens an embedding rather than closing one.
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }
        // No strong character outside embeddings and no enclosing opener was found, as for empty
        // text.
        return 0;
    }

    /**
     * Holds the text, a cursor and the last character read. Callers move pos themselves when
     * scanning forward and call previousDirectionality to step back.
     */
    private static class DirectionScanner {

        /** Number of characters whose directionality is cached. */
        private static final int CHAR_CAPACITY = 0x700;

        /** Directionality lookup table. */
        public static final byte[] DIR_TABLE = new byte[CHAR_CAPACITY];
        static {
            // Precomputes Character.getDirectionality for every char below CHAR_CAPACITY so common
            // lookups avoid the library call.
            for (int i = 0; i < CHAR_CAPACITY; i++) {
                DIR_TABLE[i] = Character.getDirectionality(i);
            }
        }

        /** Returns the directionality of the specified character. */
        public static byte charDirectionality(char c) {
            // Chars at or above the capacity go to the library directly; the result is the same
            // either way.
            return (c < CHAR_CAPACITY) ? DIR_TABLE[c] : Character.getDirectionality(c);
        }

        /** The text being scanned. */
        public final CharSequence text;
        /** If the text being scanned is an html fragment. */
        public final boolean isHtml;
        /** The length of the input text. */
        public final int length;
        /** the current position in the text being scanned. */
        public int pos;
        /** The last character read. */
        public char ch;

        /** Construct a direction scanner for the specified text. */
        public DirectionScanner(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        /** Returns the directionality of the character before the current position and moves back over it. */
        public byte previousDirectionality() {
            // Requires pos > 0, which each caller's loop condition guarantees.
            ch = text.charAt(pos - 1);
            // A low surrogate ends a supplementary code point, so the whole pair is stepped over
            // and classified together.
            if (Character.isLowSurrogate(ch)) {
                int codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--; // move backwards
            byte dir = charDirectionality(ch);
            if (isHtml) {
                if (ch == '>') {
                    // Skip back over an HTML tag; an unterminated tag is treated as a neutral '>'.
                    int savePos = pos;
                    while (pos > 0) {
                        ch = text.charAt(--pos);
                        if (ch == '<') {
                            return Character.DIRECTIONALITY_WHITESPACE;
                        }
                        if (ch == '>') {
                            break;
                        }
                        // Scan over any quoted attribute values.
                        if (ch == '"' || ch == '\'') {
                            char quoteChar = ch;
                            while (pos > 0 && (ch = text.charAt(--pos)) != quoteChar) {
                                // skip quoted text
                            }
                        }
                    }
                    // Reached when no '<' was found or another '>' came first; pos returns to this
                    // '>' so the text before it is scanned normally.
                    pos = savePos;
                    ch = '>';
                } else if (ch == ';') {
                    // Skip back over an HTML entity; an unterminated entity is treated as a neutral ';'.
                    int savePos = pos;
                    while (pos > 0) {
                        ch = text.charAt(--pos);
                        if (ch == '&') {
                            return Character.DIRECTIONALITY_WHITESPACE;
                        }
                        if (ch == ';') {
                            break;
                        }
                    }
                    pos = savePos;
                    ch = ';';
                } else {
                    return dir;
                }
                dir = Character.DIRECTIONALITY_OTHER_NEUTRALS;
            }
            return dir;
        }
    }


    /**
     * Returns null for null; otherwise it builds a new SpannableStringBuilder holding optional
     * marks, the text and any embedding codes. The passed heuristic must be a
     * TextDirectionHeuristics.TextDirectionHeuristicImpl, or the cast throws ClassCastException.
     */
    public CharSequence wrap(
            CharSequence str, TextDirectionHeuristic heuristic, boolean preformatted) {
        if (str == null) return null;
        boolean isTextRtl = ((TextDirectionHeuristics.TextDirectionHeuristicImpl) heuristic)
                .isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Flag 2 requests a mark before the text so it is not affected by the preceding text.
        if ((flags & 2) != 0 && preformatted) {
            TextDirectionHeuristic entryDirHeuristic =
                    isTextRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            boolean entryIsRtl = ((TextDirectionHeuristics.TextDirectionHeuristicImpl) entryDirHeuristic)
                    .isRtl(str, 0, str.length());
            // In an LTR context an LRM goes first when entryIsRtl holds or the first strong
            // character is RTL; in an RTL context an RLM goes first when entryIsRtl fails or that
            // character is LTR.
            result.append(!isRtl && (entryIsRtl || getEntryDirection(str) == 1) ? LRM_STRING :
                    (isRtl && (!entryIsRtl || getEntryDirection(str) == -1) ? RLM_STRING : ""));
        }
        // Text whose estimated direction differs from the context is enclosed in RLE…PDF or
        // LRE…PDF, so RTL text in an LTR formatter becomes RLE, the text, then PDF.
        if (isTextRtl != isRtl) {
            result.append(isTextRtl ? RLE : LRE);
            result.append(str);
            result.append(PDF);
        } else {
            result.append(str);
        }
        // The closing mark depends only on preformatted, not on flag bit 2; it mirrors the opening
        // test but uses the exit direction.
        if (preformatted) {
            TextDirectionHeuristic exitDirHeuristic =
                    isTextRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            boolean exitIsRtl = ((TextDirectionHeuristics.TextDirectionHeuristicImpl) exitDirHeuristic)
                    .isRtl(str, 0, str.length());
            result.append(!isRtl && (exitIsRtl || getExitDirection(str) == 1) ? LRM_STRING :
                    (isRtl && (!exitIsRtl || getExitDirection(str) == -1) ? RLM_STRING : ""));
        }
        return result;
    }
}
