/*
 * Hands out new monitor-based SyncLock and SyncReadWriteLock objects; every overload ignores the
 * fair flag, so all locks behave the same.
 */
package com.dravivik.util.lock;

/**
 * 
 * Lock工厂
 * 
 * 
 */
public class SyncLockFactory implements LockFactory {

    public Lock createLock() {
        return new SyncLock();
    }

    public Lock createLock(boolean fair) {
        return new SyncLock();
    }

    public ReadWriteLock createReadWriteLock() {
        return new SyncReadWriteLock();
    }
    public ReadWriteLock createReadWriteLock(boolean fair) {
        return new SyncReadWriteLock();
    }
}
