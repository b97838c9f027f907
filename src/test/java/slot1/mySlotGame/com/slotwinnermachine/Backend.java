package slot1.mySlotGame.com.slotwinnermachine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import backend.WasteMarketBackend;

import java.util.function.BooleanSupplier;

/**
 * The stand-in backend with the sample data, started once a JVM, and the app's `server` setting
 * pointed at it before any screen reads it.
 */
final class Backend {

    /**
     * Must load before any screen class that reads the server property, because such classes read
     * it only once.
     */
    static final WasteMarketBackend server = start();

    private static WasteMarketBackend start() {
        try {
            WasteMarketBackend backend = new WasteMarketBackend("stubs/backend.json", 0);
            System.setProperty("server", backend.origin());
            return backend;
        } catch (Exception e) {
            // An exception here becomes an ExceptionInInitializerError, and every later use of
            // Backend in the JVM fails.
            throw new IllegalStateException(e);
        }
    }

    /** Stands in for the sign-in: the email that the screens read from the users table. */
    static void signIn(Context context, String email) {
        // Same name and version as MainActivity, so both open one database file.
        SQLiteDatabase db = new MyDBHandler(context, "RECYCLE", null, 1).getWritableDatabase();
        // Clearing first keeps exactly one row, since MainActivity reads only the first.
        db.delete("users", null, null);
        ContentValues row = new ContentValues();
        row.put("email", email);
        db.insert("users", null, row);
        db.close();
    }

    /** Runs the main looper, where Volley delivers its answers, until done says so. */
    static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of idling plus a 10 ms sleep, about 5 s, before the assert reports a
        // timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
