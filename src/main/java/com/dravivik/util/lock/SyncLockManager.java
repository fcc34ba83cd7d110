/*
 * Fallback manager that supplies the monitor-based factory and SyncLockSupport; both
 * createLockSupport overloads ignore their flag.
 */
package com.dravivik.util.lock;

/**
 * 
 * 这是一个开销极低的虚拟锁管理，依靠系统自身的Synch和wait、notify机制实现<br>
 * 
 * 
 */
public class SyncLockManager extends LockManager {
    /**
     * Tests support by building a lock; a missing class or method at link time gives false instead
     * of an error.
     */
    public boolean isSupported(){
        try {
            createLockFactory().createLock();
            return true;
        }
        catch (NoClassDefFoundError e) {
            return false;
        }
        catch (NoSuchMethodError e) {
            return false;
        }
    }

    public LockFactory createLockFactory() {
        return new SyncLockFactory();
    }

    public LockSupport createLockSupport() {
        return new SyncLockSupport();
    }

    public LockSupport createLockSupport(boolean unsafe) {
        return new SyncLockSupport();
    }
}
