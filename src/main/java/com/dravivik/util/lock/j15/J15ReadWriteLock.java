/*
 * Adapts ReadWriteLock onto one ReentrantReadWriteLock: each read method goes to its read lock and
 * each write method to its write lock. Fairness is fixed at construction.
 */
package com.dravivik.util.lock.j15;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.dravivik.util.lock.ReadWriteLock;

/**
 * 读写锁<br>
 * 1.5及以上，基于ReentrantReadWriteLock
 * @see com.dravivik.util.lock.ReadWriteLock
 * 
 */
public class J15ReadWriteLock implements ReadWriteLock {
    private final ReentrantReadWriteLock lock;

    public J15ReadWriteLock(boolean fair) {
        lock = new ReentrantReadWriteLock(fair);
    }

    public void lockRead() {
        lock.readLock().lock();
    }

    public boolean tryLockRead() {
        return lock.readLock().tryLock();
    }

    /**
     * The timeout is in milliseconds.
     */
    public boolean tryLockRead(long timeout) throws InterruptedException {
        return lock.readLock().tryLock(timeout, TimeUnit.MILLISECONDS);
    }

    public void unlockRead() {
        lock.readLock().unlock();
    }

    /**
     * A thread holding the write lock may also take read holds, but a read hold cannot be raised
     * to a write hold this way.
     */
    public void lockWrite() {
        lock.writeLock().lock();
    }

    public boolean tryLockWrite() {
        return lock.writeLock().tryLock();
    }

    public boolean tryLockWrite(long timeout) throws InterruptedException {
        return lock.writeLock().tryLock(timeout, TimeUnit.MILLISECONDS);
    }

    public void unlockWrite() {
        lock.writeLock().unlock();
    }
}
