package com.raldaren.common;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int end = 0x7f050006;
        public static final int left = 0x7f050050;
        public static final int none = 0x7f05005a;
        public static final int right = 0x7f05005d;
        public static final int start = 0x7f050062;
    }
}
