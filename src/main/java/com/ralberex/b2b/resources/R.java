package com.ralberex.b2b.resources;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f0a0000;

        private string() {}
    }
    private R(){}
}
