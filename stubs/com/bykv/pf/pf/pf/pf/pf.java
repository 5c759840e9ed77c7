// Stand-in for the ad SDK's event result (not served here): holds the values built by tf, made by the builder pf() returns.
package com.bykv.pf.pf.pf.pf;

public class pf {

    private final tf values;

    private pf(tf values) {
        this.values = values;
    }

    public tf getValues() {
        return values;
    }

    public static Builder pf() {
        return new Builder();
    }

    public static class Builder {
        private tf values;

        public Builder pf(tf values) {
            this.values = values;
            return this;
        }

        public pf tf() {
            return new pf(values);
        }
    }
}
