/*
 * Single-method callback interface; implementers are told through onPosted, which takes nothing.
 */
package unnamed;

public interface PostedCallback {
    void onPosted();
}
