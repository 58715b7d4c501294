/*
 * Controls a running download: stop it, or release it, forced or not.
 */
package unnamed;

public interface DownloadController {
    void stop();

    void release(boolean force);
}
