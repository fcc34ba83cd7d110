/*
 * Builds the j15 locks; the no-argument overloads give non-fair instances, and the boolean
 * overloads pass fairness through to the lock's constructor.
 */
package com.dravivik.util.lock.j15;

import com.dravivik.util.lock.Lock;
import com.dravivik.util.lock.LockFactory;
import com.dravivik.util.lock.ReadWriteLock;

/**
 * 
 * Lock工厂，1.5及以上
 * 
 * 
 */
public class J15LockFactory implements LockFactory {

    /**
     * Non-fair, the java.util.concurrent default.
     */
    public Lock createLock() {
        return new J15Lock(false);
    }

    public Lock createLock(boolean fair) {
        return new J15Lock(fair);
    }

    public ReadWriteLock createReadWriteLock() {
        return new J15ReadWriteLock(false);
    }

    public ReadWriteLock createReadWriteLock(boolean fair) {
        return new J15ReadWriteLock(fair);
    }
}
