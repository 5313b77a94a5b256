// Stands in for AndroidEventBus's ThreadMode (org.simple.eventbus): only main-thread delivery is used.
package org.simple.eventbus;

public enum ThreadMode {
    /** The subscriber runs on the main thread, posted to the main looper. */
    MAIN
}
