/*
 * Reentrant mutual-exclusion lock built on this object's monitor. The owner field records the
 * holding thread, and add counts re-entries beyond the first, so the lock is freed only after as
 * many unlocks as locks. Waiting threads block in wait() and are woken one at a time by the notify
 * in unlock.
 */
package com.dravivik.util.lock;

/**
 * 锁<br>
 * 1.5以下
 * @see com.dravivik.util.lock.ReadWriteLock
 * 
 */
public class SyncLock implements Lock {

    public SyncLock() {}

    private Thread owner = null;
    /**
     * Counts the owner's extra holds, where 0 means held once. Example: calling lock three times
     * gives add 2, and only the third unlock clears owner.
     */
    private int add = 0;

    public synchronized void lock() {
        if (owner == null) {
            owner = Thread.currentThread();
            return;
        }
        else {
            Thread t = Thread.currentThread();
            if (owner == t) {
                add++;
                return;
            }
            // An interrupt doesn't end the wait; it is set again once the lock is taken. The inner
            // loop checks owner before each wait, as the lock may be free again by then.
            boolean interrupted = false;
            while (true) {
                try {
                    while (owner != null) {
                        wait();
                    }
                    owner = t;
                    if (interrupted) {
                        t.interrupt();
                    }
                    return;
                }
                catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        }
    }

    public synchronized boolean tryLock() {

        if (owner == null) {
            owner = Thread.currentThread();
            return true;
        }
        else {
            Thread t = Thread.currentThread();
            if (owner == t) {
                add++;
                return true;
            }
            return false;
        }
    }

    /**
     * Waits once for up to time milliseconds, then takes the lock only if it is free at that
     * moment, and otherwise returns false.
     */
    public synchronized boolean tryLock(long time) throws InterruptedException {
        if (owner == null) {
            owner = Thread.currentThread();
            return true;
        }

        Thread t = Thread.currentThread();
        if (owner == t) {
            add++;
            return true;
        }
        else {
            wait(time);
            if (owner == null) {
                owner = t;
                return true;
            }
            return false;
        }
    }

    public synchronized void unlock() {
        if (owner == Thread.currentThread()) {
            if (add > 0) {
                add--;
                return;
            }
            else {
                owner = null;
                // Waking one waiter is enough, since only one thread can take the lock.
                notify();
                return;
            }
        }
        else {
            // Thrown for any thread that is not the owner, including when the lock is free.
            throw new IllegalMonitorStateException();
        }
    }

}
