/*
 * Turns the framework's byte reply to a key event into a handled flag for callback. A nonzero
 * first byte means handled. A null or empty reply counts as not handled, and a null reply also
 * logs a warning.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class KeyEventReplyHandler implements ByteReplyListener {

   public final KeyHandledCallback callback;

   public KeyEventReplyHandler(KeyHandledCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onReply(ByteBuffer reply) {
      Boolean handled = Boolean.valueOf(false);
      if(reply != null) {
         ((Buffer)reply).rewind();
         if(reply.capacity() != 0) {
            boolean value;
            if(reply.get() != 0) {
               value = true;
            } else {
               value = false;
            }

            handled = Boolean.valueOf(value);
         }
      } else {
         Log.w("KeyEmbedderResponder", "A null reply was received when sending a key event to the framework.");
      }

      this.callback.onKeyEventHandled(handled.booleanValue());
   }
}
