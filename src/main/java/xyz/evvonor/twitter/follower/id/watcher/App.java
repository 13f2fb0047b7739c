/*
 * Runs application startup: it builds the Twitter SDK configuration from two credential strings
 * decrypted at runtime, then sets up preferences, ads, time zone data, the database and the
 * analytics tracker. The database and tracker are stored in static fields read by the Companion
 * getters, so those getters work only after onCreate has run and throw before that.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import app.prefs.AppPrefs;
import app.search.AnalyticsTracker;

import com.google.android.gms.ads.MobileAds;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.spec.AlgorithmParameterSpec;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase;

public final class App extends Application {
  public static final Companion Companion = new Companion(null);
  public static AppDatabase db;
  public static AnalyticsTracker trackingModel;

  public void onCreate() {
    super.onCreate();
    // The UTF-8 bytes of this string are used directly as the AES key, so its byte length must be
    // 16, 24 or 32.
    byte[] key =
        "REPLACE_WITH_32_CHAR_AES_KEY_XXX".getBytes(kotlin.text.Charsets.UTF_8);
    byte[] iv = new byte[16];
    int[] iv_var = new int[]{
        42, 20, 37, 85, 81, 173, 234, 206, 17,
        68, 22, 50, 86, 187, 17, 221};
    // The IV is written as ints because Java bytes are signed; the cast keeps the bit pattern, so
    // 173 becomes -83.
    for (int i = 0; i < iv_var.length; i++) {
      iv[i] = (byte) iv_var[i];
    }
    Context applicationContext = getApplicationContext();
    TwitterConfig config = new TwitterConfig(applicationContext,
        new DefaultLogger(Log.DEBUG),
        new TwitterAuthConfig(decrypt(key, iv, "jAXuqQuIDUAMeUrYgi/Q7PYZVeNhJsOG9i2ZBDhBV+o"),
            decrypt(key, iv, "VP3sgiRolDQC8jqzEus4kLrcNnKQgcc6INGTG7Pihx5ziXK7DFLDfvGDSfHqWTUM")),
        null,
        true,
        null
    );
    Twitter.initialize(config);


    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
    AppPrefs.companion.init(applicationContext);
    MobileAds.initialize(this, getString(R.string.admob_app_id));

    // one-time time zone data initialization
    com.jakewharton.threetenabp.AndroidThreeTen.init(this);

    db = AppDatabase.Companion.getInstance(applicationContext);
    trackingModel = new AnalyticsTracker(this);
  }

  public final String decrypt(byte[] key, byte[] iv, String message) {
    try {
      AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);

      // With NoPadding, doFinal throws unless the decoded input is a whole number of 16-byte
      // blocks.
      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), ivSpec);
      // NO_PADDING lets the Base64 text omit its trailing '=' characters.
      byte[] decodedKey = Base64.decode(message, Base64.NO_PADDING);
      byte[] original = cipher.doFinal(decodedKey);

      // strip the trailing zero bytes left by the missing padding
      int trim = 0;
      for (int i = original.length - 1; i >= 0; i--) {
        // For a 48-byte result ending in five zero bytes, trim becomes 5 and 43 bytes are kept;
        // zero bytes before the last non-zero byte are kept because the loop stops there.
        if (original[i] == 0) trim++;
        else break;
      }

      byte[] trimmed = new byte[original.length - trim];
      System.arraycopy(original, 0, trimmed, 0, original.length - trim);

      return new String(trimmed, kotlin.text.Charsets.UTF_8);
    } catch (Throwable th) {
      // Any failure, including checked crypto exceptions, reaches the caller with its original
      // type rather than wrapped.
      throw rethrow(th);
    }
  }

  /**
   * The cast to the type variable is erased at runtime, which lets a checked Throwable leave a
   * method that declares none; the RuntimeException return type exists only so callers can write
   * throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  public static final class Companion {
    public final AppDatabase getDb() {
      AppDatabase database = db;
      if (database == null) {
        Intrinsics.throwUninitializedPropertyAccessException("db");
        throw null;
      }
      return database;
    }

    public final AnalyticsTracker getTrackingModel() {
      AnalyticsTracker tracker = trackingModel;
      if (tracker == null) {
        Intrinsics.throwUninitializedPropertyAccessException("trackingModel");
        throw null;
      }
      return tracker;
    }

    public Companion(DefaultConstructorMarker marker) {
    }

  }
}
