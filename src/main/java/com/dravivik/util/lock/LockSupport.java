package com.dravivik.util.lock;

/**
 * 阻塞/通知线程
 * 
 * 
 * 
 */
public interface LockSupport {
    /**
     * 如果线程没有被阻塞，该线程的许可证将被获得 否则，唤醒所有阻塞的线程。
     * 
     * @param thread
     */
    void unpark(Thread thread);

    /**
     * 阻塞当前线程，除非当前许可是有效的。
     */
    void park();

    /**
     * 阻塞当前线程,  除非当前许可是有效的.
     * 
     * @param nanos <br>
     *            等待的纳秒
     */
    void park(long nanos);
}
