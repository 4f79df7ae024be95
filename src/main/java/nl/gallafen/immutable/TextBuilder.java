package nl.gallafen.immutable;

/**
 * Chainable wrapper over StringBuilder.
 */
public final class TextBuilder {

    private final StringBuilder text = new StringBuilder();

    public static TextBuilder create() {
        return new TextBuilder();
    }

    private TextBuilder() {
    }

    public TextBuilder append(String value) {
        text.append(value);
        return this;
    }

    /**
     * Appends the given default text.
     */
    public TextBuilder orDefault(String defaultText) {
        text.append(defaultText);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
