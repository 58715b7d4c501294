/*
 * Gives access to a Host and tells whether the provider is initialized.
 */
package unnamed;

public interface HostProvider {
    Host getHost();

    boolean isInitialized();
}
