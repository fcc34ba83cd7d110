package com.dravivik.util.lock;

/**
 * 读写锁，为了保证多线程并发安全，在进入临界区之前，必须获得锁。<br>
 * <br>
 * 每一个成功的“请求”操作之后，必须有一个“释放”操作，例如lockRead()与unlockRead()，lockWrite()与unlockWrite()<br>
 * 
 * 
 */
public interface ReadWriteLock {
    /**
     * 请求读锁，如果该线程已经占用写锁，那么将立即返回成功<br>
     * 如果锁已经被其他线程占用，那么将阻塞直到不再被占用<br>
     * 支持锁的计数，可重入
     */
    void lockRead();

    /**
     * 请求读锁，如果该线程已经占用写锁，那么将立即返回成功<br>
     * 支持锁的计数，可重入
     * 
     * @return 是否成功获得锁
     */
    boolean tryLockRead();

    /**
     * 请求读锁，如果该线程已经占用写锁，那么将立即返回成功<br>
     * 支持锁的计数，可重入
     * 
     * @param timeout <br>
     *            等待时长
     * @return 是否成功获得锁
     */
    boolean tryLockRead(long timeout) throws InterruptedException;

    /**
     * 释放读锁，如果该线程没有占用读锁，那么将抛出IllegalMonitorStateException异常<br>
     * 支持锁的计数，可重入<p>
     * 
     * @throws IllegalMonitorStateException
     */
    void unlockRead();

    /**
     * 请求写锁，成功后将阻塞所有线程的任何其他读写操作<br>
     * 如果锁已经被其他线程占用，那么将阻塞直到不再被占用<br>
     * 支持锁的计数，可重入
     */
    void lockWrite();

    /**
     * 请求写锁，成功后将阻塞所有线程的任何其他读写操作<br>
     * 支持锁的计数，可重入
     * 
     * @return 是否成功获得锁
     */
    boolean tryLockWrite();

    /**
     * 请求写锁，成功后将阻塞所有线程的任何其他读写操作<br>
     * 如果锁已经被其他线程占用，那么将阻塞直到不再被占用<br>
     * 支持锁的计数，可重入
     * 
     * @param timeout <br>
     *            等待时长
     * @return 是否成功获得锁
     * @throws InterruptedException
     */
    boolean tryLockWrite(long timeout) throws InterruptedException;

    /**
     * 释放写锁，如果该线程没有占用写锁，那么将抛出IllegalMonitorStateException异常<br>
     * 支持锁的计数，可重入
     * 
     * @throws IllegalMonitorStateException
     */
    void unlockWrite();
}
