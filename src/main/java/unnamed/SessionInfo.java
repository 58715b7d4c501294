/*
 * Holds a session header, a list of session ids, a sender and a signing key, each assigned once in
 * the constructor. DEFAULT_FLAGS is a constant set to zero in the static block.
 */
package unnamed;

import java.util.List;

public final class SessionInfo {

   public static final int DEFAULT_FLAGS;
   public final SessionHeader header;
   public final List sessionIds;
   public final MessageSender sender;
   public final String signingKey;

   public SessionInfo(SessionHeader header, List sessionIds, MessageSender sender, String signingKey) {
      this.header = header;
      this.sessionIds = sessionIds;
      this.sender = sender;
      this.signingKey = signingKey;
   }

   static {
      DEFAULT_FLAGS = 0;
   }
}
