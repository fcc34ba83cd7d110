/*
 * Delegates each call to java.util.concurrent.locks.LockSupport; the timed park takes nanoseconds,
 * as parkNanos does.
 */
package com.dravivik.util.lock.j15;

import com.dravivik.util.lock.LockSupport;

/**
 * LockSupport，1.5及以上，基于java.util.concurrent.locks.LockSupport
 *
 */
public class J15LockSupport implements LockSupport {

    public void unpark(Thread thread) {
        java.util.concurrent.locks.LockSupport.unpark(thread);
    }

    public void park() {
        java.util.concurrent.locks.LockSupport.park();
    }

    public void park(long nanos) {
        java.util.concurrent.locks.LockSupport.parkNanos(nanos);
    }
}
