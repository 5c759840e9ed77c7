// Stand-in for the ad SDK's event values (not served here): values keyed by int, made by the builder pf() returns.
package com.bykv.pf.pf.pf.pf;

import java.util.HashMap;
import java.util.Map;

public class tf {

    private final Map<Integer, Object> values;

    private tf(Map<Integer, Object> values) {
        this.values = values;
    }

    public Object get(int key) {
        return values.get(key);
    }

    public static Builder pf() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder pf(int key, Object value) {
            values.put(key, value);
            return this;
        }

        public tf tf() {
            return new tf(values);
        }
    }
}
