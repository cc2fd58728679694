/*
 * Maps each PKCE code challenge method to the string it stands for, which getValue returns.
 */
package app.auth.pkce;

public enum CodeChallengeMethod {
    PLAIN("plain"),
    S256("S256");

    private final String value;

    CodeChallengeMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
