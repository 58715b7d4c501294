/*
 * Runs one of four load jobs as a coroutine body. Each job copies a font, either from bundled
 * assets or from a download, into the plugin's storage under cacheKey. It then reports success or
 * failure through callback by posting a runnable to the plugin's mainHandler, so the reply runs on
 * that handler's thread and not on the worker. invoke makes a fresh copy through create, which
 * keeps the same fields and mode, and then runs invokeSuspend directly. The body never suspends,
 * so it always returns Unit.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Modes 0 and 1 read a bundled asset, 2 and 3 download from fontUrl; modes 1 and 3 also pass the stream length.
public final class AssetLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final byte mode;
   public final StreamPlugin plugin;
   public final String fontUrl;
   public final String cacheKey;
   public final ReplyChannel callback;

   public AssetLoadCoroutine(StreamPlugin plugin, String fontUrl, String cacheKey, ReplyChannel callback, Continuation continuation, byte mode) {
      // Arity 2 matches the Function2 shape: a coroutine scope plus a continuation.
      super(2, continuation);
      this.mode = mode;
      this.plugin = plugin;
      this.fontUrl = fontUrl;
      this.cacheKey = cacheKey;
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  byte mode = this.mode;
	  String cacheKey = this.cacheKey;
	  String fontUrl = this.fontUrl;
	  StreamPlugin plugin = this.plugin;
	  ReplyChannel callback = this.callback;

      switch (mode) {
      case 0: {
	      Handler handler = plugin.mainHandler;
	      // throwOnFailure rethrows if the incoming result is a failed Result, so the branch never
	      // starts on a failed resume.
	      ResultKt.throwOnFailure(result);

	      try {
	         AssetManager assetManager = plugin.assetManager;
	         // A null assetManager means the plugin field was never set. The Kotlin helper throws
	         // UninitializedPropertyAccessException, so the following throw is never reached.
	         if(assetManager == null) {
	            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
	            throw null;
	         }

	         FlutterAssetLookup flutterLoader = plugin.flutterLoader;
	         if(flutterLoader == null) {
	        	 Intrinsics.throwUninitializedPropertyAccessException("flutterLoader");
	             throw null;
	         }

	         // The asset name is first mapped through flutterLoader's lookup key, and that key is
	         // what AssetManager opens.
	         InputStream stream = assetManager.open(flutterLoader.getLookupKeyForAsset(fontUrl));
	         Objects.requireNonNull(stream);
	         StreamPlugin.writeStream(stream, cacheKey);
	         // Each branch posts CallbackRunnable with its own tag, 5 to 8, so the runnable can
	         // tell which job finished.
	         handler.post(new CallbackRunnable(callback, (byte)5));
	      } catch (IOException e) {
	         // Only IOException is caught here. Any other exception escapes invokeSuspend to the
	         // coroutine machinery, and callback gets no reply.
	         handler.post(new AssetErrorRunnable(callback, fontUrl, e, (byte)0));
	      }

	      return Unit.INSTANCE;
	   }
      case 1: {
    	      Handler handler = plugin.mainHandler;
    	      ResultKt.throwOnFailure(result);

    	      try {
    	         AssetManager assetManager = plugin.assetManager;
    	         if(assetManager == null) {
    	            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
    	            throw null;
    	         }

    	         FlutterAssetLookup flutterLoader = plugin.flutterLoader;
    	         if(flutterLoader == null) {
    	        	 Intrinsics.throwUninitializedPropertyAccessException("flutterLoader");
    	             throw null;
    	         }

    	         InputStream stream = assetManager.open(flutterLoader.getLookupKeyForAsset(fontUrl));
    	         Objects.requireNonNull(stream);
    	         // The length passed is stream.available() read right after opening, that is, the
    	         // bytes the stream reports as readable without blocking.
    	         plugin.writeStreamWithLength(stream, cacheKey, stream.available());
    	         handler.post(new CallbackRunnable(callback, (byte)6));
    	      } catch (IOException e) {
    	         handler.post(new AssetErrorRunnable(callback, fontUrl, e, (byte)1));
    	      }

    	      return Unit.INSTANCE;
    	   }
      case 2: {
    	      Handler handler = plugin.mainHandler;
    	      ResultKt.throwOnFailure(result);

    	      try {
    	         DownloadResult response = StreamPlugin.openUrl(fontUrl);
    	         StreamPlugin.writeStream(response.stream, cacheKey);
    	         handler.post(new CallbackRunnable(callback, (byte)7));
    	      } catch (Exception e) {
    	         handler.post(new ErrorReplyTask(callback, e, (byte)1));
    	      }

    	      return Unit.INSTANCE;
    	   }
      // Handles mode 3 and any other byte value.
      default: {
	      Handler handler = plugin.mainHandler;
	      ResultKt.throwOnFailure(result);

	      try {
	         DownloadResult response = StreamPlugin.openUrl(fontUrl);
	         // Here the length comes from the download response rather than from the stream.
	         plugin.writeStreamWithLength(response.stream, cacheKey, response.length);
	         handler.post(new CallbackRunnable(callback, (byte)8));
	         return Unit.INSTANCE;
	      } catch (Exception e) {
	         handler.post(new ErrorReplyTask(callback, e, (byte)2));
	         return Unit.INSTANCE;
	      }
      }}
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
	  byte mode = this.mode;
	  String cacheKey = this.cacheKey;
	  String fontUrl = this.fontUrl;
	  StreamPlugin plugin = this.plugin;
	  ReplyChannel callback = this.callback;

      switch (mode) {
      case 0: {
	      return new AssetLoadCoroutine(plugin, fontUrl, cacheKey, callback, continuation, (byte)0);
      }
      case 1: {
    	      return new AssetLoadCoroutine(plugin, fontUrl, cacheKey, callback, continuation, (byte)1);
      }
      case 2: {
    	      return new AssetLoadCoroutine(plugin, fontUrl, cacheKey, callback, continuation, (byte)2);
      }
      default: {
	      return new AssetLoadCoroutine(plugin, fontUrl, cacheKey, callback, continuation, (byte)3);
      }}
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
	  byte mode = this.mode;
	  // The scope is only cast and passed along, and create does not use it.
	  CoroutineScope launchScope = (CoroutineScope)scope;
	  Continuation completion = (Continuation)continuation;

      switch (mode) {
      case 0: {
	      return ((AssetLoadCoroutine)create(launchScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
    	      return ((AssetLoadCoroutine)create(launchScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 2: {
    	      return ((AssetLoadCoroutine)create(launchScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
      default: {
        return ((AssetLoadCoroutine)create(launchScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
      }
   }
}
