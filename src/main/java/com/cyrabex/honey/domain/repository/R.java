package com.cyrabex.honey.domain.repository;

/**
 * Resource ids used by the domain module.
 */
public final class R {
    public static final class string {
        public static final int database_name_main = 0x7f0b0011;
        public static final int database_version = 0x7f0b0012;

        public static final int shown_net_timeout = 0x7f0b0020;
    }
}
