/*
 * Reentrant read-write lock on this object's monitor. The owner field is the writing thread and
 * add counts its extra write re-entries. The num field counts read holds from all threads
 * together, without recording which thread took them. Readers may enter while no writer holds the
 * lock, and the writer may also take read holds itself. A writer needs num at zero unless it
 * already owns the lock. Waiting threads block in wait() and are woken by the unlock methods.
 */
package com.dravivik.util.lock;

/**
 * 读写锁<br>
 * 1.5以下
 * @see com.dravivik.util.lock.Lock
 * 
 */
public class SyncReadWriteLock implements ReadWriteLock {
    private Thread owner = null;
    private int add = 0;
    /**
     * Total read holds across all threads; unlockRead only checks that this count does not go
     * below zero.
     */
    private int num = 0;

    public SyncReadWriteLock() {}

    public synchronized void lockRead() {
        if (owner == null || owner == Thread.currentThread()) {
            // 如果线程已经持有写锁，那么读锁直接返回成功
            num++;
        }
        else {
            boolean interrupted = false;
            while (true) {
                try {
                    while (owner != null) {
                        wait();
                    }
                    num++;
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return;
                }
                catch (InterruptedException e) {
                    // The wait goes on; the interrupt is set again once the hold is taken.
                    interrupted = true;
                }
            }
        }
    }

    public synchronized boolean tryLockRead() {
        // 如果线程已经持有写锁，那么读锁直接返回成功
        if (owner == null || owner == Thread.currentThread()) {
            num++;
            return true;
        }
        else {
            return false;
        }
    }

    public synchronized boolean tryLockRead(long time) throws InterruptedException {

        // 如果线程已经持有写锁，那么读锁直接返回成功
        if (owner == null || owner == Thread.currentThread()) {
            num++;
            return true;
        }
        else {
            // Each pass waits up to time ms. The read hold is taken as soon as a wake finds no
            // writer, and false is returned once time ms have passed since ms.
            long ms = System.currentTimeMillis();
            while (true) {
                wait(time);
                if (owner == null) {
                    num++;
                    return true;
                }
                if ((System.currentTimeMillis() - ms) >= time) {
                    return false;
                }
                
            }
        }
    }

    public synchronized void unlockRead() {
        // When the last read hold is released, one waiting thread is woken so that a blocked
        // writer can proceed.
        if (--num == 0) {
            notify();
        }
        else if (num < 0) {
            // The count is reset to zero before the throw, so an unmatched unlockRead does not
            // leave it negative for later callers.
            num = 0;
            throw new IllegalMonitorStateException();
        }
    }

    public synchronized void lockWrite() {
        Thread t = Thread.currentThread();

        // Immediate grant needs num == 0; the writer may re-enter over its own read holds.
        // Otherwise the thread waits until both the read count and the owner are clear.
        if (num == 0 || owner == t) {
            // Example: thread A holds the write lock plus one read hold (num 1). A second
            // lockWrite passes the outer test through owner == t and only increments add.
            if (owner == null) {
                owner = t;
                return;
            }
            else if (owner == t) {
                add++;
                return;
            }
        }

        boolean interrupted = false;
        while (true) {
            try {
                while (num != 0 || owner != null) {
                    wait();
                }
                owner = t;
                if (interrupted) {
                    t.interrupt();
                }
                return;
            }
            catch (InterruptedException e) {
                // The wait goes on; the interrupt is set again once the lock is taken.
                interrupted = true;
            }
        }
    }

    public synchronized boolean tryLockWrite() {
        // Any read hold makes this fail, except for the writer re-entering over its own read holds.
        if (num > 0 && owner != Thread.currentThread())
            return false;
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

    public synchronized boolean tryLockWrite(long time) throws InterruptedException {
        Thread t = Thread.currentThread();

        if (num == 0 || owner == t) {
            if (owner == null) {
                owner = t;
                return true;
            }
            else if (owner == t) {
                add++;
                return true;
            }
        }

        // Uses the same timing as tryLockRead: repeated waits of up to time ms until num is 0 and
        // there is no writer, or until time ms have passed since ms.
        long ms = System.currentTimeMillis();
        while (true) {
            wait(time);
            if (num == 0 && owner == null) {
                owner = t;
                return true;
            }
            if ((System.currentTimeMillis() - ms) >= time) {
                return false;
            }
        }
    }

    public synchronized void unlockWrite() {
        if (owner == Thread.currentThread()) {
            if (add > 0) {
                add--;
                return;
            }
            else {
                owner = null;
                // Uses notifyAll, unlike SyncLock, because freeing the write lock can let many
                // readers in at once.
                notifyAll();
                return;
            }
        }
        else {
            throw new IllegalMonitorStateException();
        }
    }
}
