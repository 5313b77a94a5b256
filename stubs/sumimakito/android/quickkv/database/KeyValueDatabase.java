// Stands in for QuickKV's KeyValueDatabase (sumimakito.android.quickkv.database): a replacement written
// from the app's callers.
package sumimakito.android.quickkv.database;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * An in-memory key-value store. persist() writes it with Java serialization to database.qkv in the
 * app's files dir, and the constructor reads that file back when it exists. Keys match by equals.
 */
public class KeyValueDatabase {
    private static final String TAG = "KeyValueDatabase";
    private static final String FILE_NAME = "database.qkv";

    private final File file;
    private HashMap<Object, Object> store = new HashMap<>();

    @SuppressWarnings("unchecked")
    public KeyValueDatabase(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                store = (HashMap<Object, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                Log.w(TAG, "Could not read " + file, e);
            }
        }
    }

    public synchronized boolean put(Object key, Object value) {
        store.put(key, value);
        return true;
    }

    public synchronized Object get(Object key) {
        return store.get(key);
    }

    public synchronized boolean containsKey(Object key) {
        return store.containsKey(key);
    }

    public synchronized boolean remove(Object key) {
        return store.remove(key) != null;
    }

    /** Writes the whole store; false when a key or value cannot be serialized or the file cannot be written. */
    public synchronized boolean persist() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(store);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Could not write " + file, e);
            return false;
        }
    }
}
