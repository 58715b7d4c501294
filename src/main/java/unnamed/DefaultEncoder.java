package unnamed;

public final class DefaultEncoder implements FieldEncoder {

   public static final DefaultEncoder INSTANCE = new DefaultEncoder();

   // Builds the property maps for field tags 1 and 2; the results are not kept.
   static {
      StringFormatter.freeze(StringFormatter.mapOf(ProtoField.class, new ProtoFieldValue(1, IntEncoding.DEFAULT)));
      StringFormatter.freeze(StringFormatter.mapOf(ProtoField.class, new ProtoFieldValue(2, IntEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Always throws: a null value gives a NullPointerException, and any other value a
      // ClassCastException.
      if(value == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }

}
