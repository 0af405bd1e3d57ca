// Stand-in for Play services' CredentialRequestResponse.
package q3;

public final class b_2 {
}
