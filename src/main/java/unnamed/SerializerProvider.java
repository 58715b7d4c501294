/*
 * Hands out the shared ModelSerializer instance as the DataSerializer on every call.
 */
package unnamed;

public final class SerializerProvider {

   public final DataSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
