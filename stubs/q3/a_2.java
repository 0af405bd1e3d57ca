// Stand-in for Play services' CredentialRequest.
package q3;

/**
 * The two picker configs are typed as plain Object here, where the public class holds
 * CredentialPickerConfig values.
 */
public final class a_2 {
    public final int version;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;
    public final Object credentialPickerConfig;
    public final Object credentialHintPickerConfig;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;
    public final boolean requireUserMediation;

    public a_2(int version, boolean passwordLoginSupported, String[] accountTypes,
            Object credentialPickerConfig, Object credentialHintPickerConfig, boolean idTokenRequested,
            String serverClientId, String idTokenNonce, boolean requireUserMediation) {
        this.version = version;
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialHintPickerConfig = credentialHintPickerConfig;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
        this.requireUserMediation = requireUserMediation;
    }
}
