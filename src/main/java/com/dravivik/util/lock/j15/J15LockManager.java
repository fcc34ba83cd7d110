package com.dravivik.util.lock.j15;

import com.dravivik.util.lock.LockFactory;
import com.dravivik.util.lock.LockManager;
import com.dravivik.util.lock.LockSupport;

/**
 * 
 * 锁管理器，1.5及以上，基于java.util.concurrent.locks实现<br>
 * 
 * 
 */
public class J15LockManager extends LockManager {
    /**
     * Reports unsupported only on NoClassDefFoundError or NoSuchMethodError, as the Sync manager
     * does; any other error propagates to the caller.
     */
    public boolean isSupported() {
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
        return new J15LockFactory();
    }

    public LockSupport createLockSupport() {
        return new J15LockSupport();
    }

    /**
     * The flag is ignored; this matches the no-argument overload.
     */
    public LockSupport createLockSupport(boolean isSysStable) {
        return new J15LockSupport();
    }
}
