package com.dravivik.util.lock;

/**
 * 锁
 * 
 * 
 * 
 */
public interface Lock {
    /**
     * 请求获取该锁，如果当前线程已经获得锁，那么将立即返回 <br>
     * 支持锁的计数，可重入
     * 
     */
    void lock();

    /**
     * 尝试请求获取该锁，如果当前线程已经获得锁 <br>
     * 支持锁的计数，可重入
     * 
     * @return 是否成功获得锁
     */
    boolean tryLock();

    /**
     * 尝试请求获取该锁，如果当前线程已经获得锁 <br>
     * 支持锁的计数，可重入
     * 
     * @param timeout <br>
     *            等待时长（毫秒）
     * @return 是否成功获得锁
     */
    boolean tryLock(long timeout) throws InterruptedException;

    /**
     * 释放该锁，当前线程必须是（嵌套）锁的拥有者，否则将抛出IllegalMonitorStateException异常<br>
     * 支持锁的计数，可重入
     * 
     * @throws IllegalMonitorStateException
     */
    void unlock();
}
