// Stand-in for the app's server (part of the server stand-in in stubs/server): one record of its
// in-memory state (an account, an address, an order ...), keyed by the JSON names the app's beans
// read, so a record goes into an answer as it is.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class Rec extends LinkedHashMap<String, Object> {

    static Rec of(Object... keyValues) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        return r;
    }

    Rec set(String key, Object value) {
        put(key, value);
        return this;
    }

    String getString(String key) {
        Object v = get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    int getInt(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double getDouble(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean getBoolean(String key) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : "true".equals(String.valueOf(v)) || "1".equals(String.valueOf(v));
    }

    @SuppressWarnings("unchecked")
    List<Rec> list(String key) {
        Object v = get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<Rec>();
            put(key, v);
        }
        return (List<Rec>) v;
    }

    /** a copy holding only the given keys, for answers that show part of a record */
    Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) {
            r.put(k, get(k));
        }
        return r;
    }
}
