/*
 * Progress of a load, from not started through loading to success or error.
 */
package unnamed;

public enum LoadState {
   NOT_LOADED,
   LOADING,
   SUCCESS,
   ERROR;

   private LoadState() {
   }
}
