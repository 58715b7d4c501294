/*
 * Function reference that turns a WebsiteEntry into a ContentProviderOperation updating the
 * entry's existing row in the contacts Data table. The row id comes from metadata.dataId. A
 * missing metadata object, a null id or a non-numeric id all fall through to
 * Failures.illegalState.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class WebsiteUpdateOperation extends FunctionReferenceImpl implements SuspendAction {

   /**
    * Shared singleton. Its reference metadata describes a one-argument toUpdateOperation on
    * WebsiteEntry.
    */
   public static final WebsiteUpdateOperation INSTANCE = new WebsiteUpdateOperation(1, WebsiteEntry.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

	@Override
	public final Object invoke(Object entry) {
	      WebsiteEntry website = (WebsiteEntry)entry;
	      Objects.requireNonNull(website);
	      LabelInfo label = website.label;
	      // The label's type and custom text are resolved to a TypeLabel up front, before the id
	      // checks.
	      TypeLabel typeLabel = ContactLabels.toTypeLabel(label.type, label.customLabel);
	      ContactMetadata metadata = website.metadata;
	      if(metadata != null) {
	         String dataIdText = metadata.dataId;
	         if(dataIdText != null) {
	            // Parsing and re-stringifying normalizes the id: for example, "042" becomes "42",
	            // while "abc" yields null and leads to the failure below.
	            Long parsedId = StringsKt.toLongOrNull(dataIdText);
	            if(parsedId != null) {
	               String dataId = String.valueOf(parsedId.longValue());
	               if(dataId != null) {
	                  // Targets the single row whose _id equals the parsed id, which is passed as
	                  // a bound selection argument.
	                  ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{dataId});
	                  // data1 receives the website URL. OperationBuilders.applyLabel then adds the
	                  // resolved label to the same builder.
	                  builder.withValue("data1", website.url);
	                  OperationBuilders.applyLabel(builder, typeLabel);
	                  ContentProviderOperation operation = builder.build();
	                  Objects.requireNonNull(operation);
	                  return operation;
	               }
	            }
	         }
	      }

	      // Reached whenever any step of the id lookup yields null.
	      Failures.illegalState("Cannot update website without dataId in metadata");

	      return null;
	}

   public WebsiteUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
