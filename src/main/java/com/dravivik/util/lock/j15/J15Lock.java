/*
 * Adapts the Lock interface onto a ReentrantLock, with fairness fixed at construction, so re-entry
 * and owner-only unlocking follow ReentrantLock.
 */
package com.dravivik.util.lock.j15;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import com.dravivik.util.lock.Lock;

/**
 * 锁<br>
 * 1.5及以上，基于ReentrantLock
 * @see com.dravivik.util.lock.Lock
 * 
 */
public class J15Lock implements Lock {
    private final ReentrantLock lock;

    public J15Lock(boolean fair) {
        lock = new ReentrantLock(fair);
    }

    public void lock() {
        lock.lock();
    }

    public boolean tryLock() {
        return lock.tryLock();
    }

    /**
     * The timeout is in milliseconds; the call returns false if it expires.
     */
    public boolean tryLock(long timeout) throws InterruptedException {
        return lock.tryLock(timeout, TimeUnit.MILLISECONDS);
    }

    public void unlock() {
        lock.unlock();
    }
}
