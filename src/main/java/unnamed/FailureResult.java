/*
 * Records a value that failed a check, together with its message and a StrictModeException built
 * at construction. compute then throws that exception, logs the pair, or returns null, depending
 * on verificationMode.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class FailureResult extends ValueComputer {

   public final Object value;

   public final String message;

   public final StrictnessMode verificationMode;

   public final StrictModeException exception;

   public FailureResult(Object value, String message, ValueLogger logger, StrictnessMode verificationMode) {
      this.value = value;
      this.message = message;
      this.verificationMode = verificationMode;
      // The exception is created in the constructor, so its stack trace points at where this
      // result was built, not where compute runs.
      StrictModeException error = new StrictModeException(message + " value: " + value);
      StackTraceElement[] stackTrace = error.getStackTrace();
      Objects.requireNonNull(stackTrace);
      // Keep all but the two innermost frames of the stack trace.
      int count = stackTrace.length - 2;
      // A trace shorter than two frames clamps to zero. For example, a length of 1 gives -1, which
      // becomes 0, and the trace is set empty.
      if(count < 0) {
         count = 0;
      }

      if(count < 0) {
         Failures.illegalArgument(StringFormatter.concat("Requested element count ", count, " is less than zero."));
         throw null;
      }

      Collection trimmed;
      if(count == 0) {
         trimmed = EmptyCollection.INSTANCE;
      } else {
         int length = stackTrace.length;
         if(count >= length) {
            trimmed = ArrayUtils.toList(stackTrace);
         } else if(count == 1) {
            // For example, a 3-frame trace gives a count of 1, which keeps only stackTrace[2].
            trimmed = ListFactory.listOf(stackTrace[length - 1]);
         } else {
            // For example, a 10-frame trace gives a count of 8, which copies indices 2 through 9.
            trimmed = Arrays.asList(ArrayUtils.copyOfRange(stackTrace, length - count, length));
            Objects.requireNonNull(trimmed);
         }
      }

      error.setStackTrace((StackTraceElement[])trimmed.toArray(new StackTraceElement[0]));
      this.exception = error;
   }

   @Override
   public final Object compute() {
      try {
         switch(this.verificationMode) {
         case STRICT:
            throw this.exception;
         case LOG:
            // LOG mode writes the message and value at debug level and yields null, the same as
            // QUIET.
            Log.d("fy3", this.message + " value: " + this.value);
            return null;
         case QUIET:
            return null;
         default:
            Failures.noBranchMatched();
            return null;
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the caught throwable unchanged, so the STRICT exception reaches
         // the caller as is.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
