/*
 * Factory contract for plain and read-write locks, each offered with and without a fairness flag.
 */
package com.dravivik.util.lock;

/**
 * 锁工厂
 * 
 * 
 * 
 */
public interface LockFactory {
    Lock createLock();

    Lock createLock(boolean fair);
    

    ReadWriteLock createReadWriteLock();
    
    ReadWriteLock createReadWriteLock(boolean fair);


    
}
