// Stand-in for Realm's database configuration and its builder, under the names the app calls.
package io.realm;

public class h {
    final String name;

    h(String name) {
        this.name = name;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder a() {
            return this;
        }

        public Builder a(String name) {
            this.name = name;
            return this;
        }

        public h b() {
            return new h(name);
        }
    }
}
