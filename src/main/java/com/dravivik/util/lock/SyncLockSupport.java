package com.dravivik.util.lock;

/**
 * LockSupport
 *
 */
public class SyncLockSupport implements LockSupport {

    /**
     * Wakes every thread waiting on this Thread's monitor. No permit is kept, so an unpark before
     * park is lost.
     */
    public void unpark(Thread thread) {
        synchronized (thread) {
            thread.notifyAll();
        }
    }

    public void park() {
        Thread thread = Thread.currentThread();
        try {
            synchronized (thread) {
                thread.wait();
            }
        }
        catch (InterruptedException e) {
            // Sets the interrupt again, so the caller can tell it from an unpark.
            thread.interrupt();
        }
    }

    public void park(long nanos) {
        // park和notify不是原子操作，需要同步这个Thread实例，以确保“parked,set unparked”不会发生
        Thread thread = Thread.currentThread();
        
        // 1毫秒 = 1000000 纳秒
        long ms = nanos / 1000000;
        // For example, 2,500,000 ns splits into ms=2 and ns=500000. A nanos of 0 waits with no
        // limit.
        int ns = (int) (nanos % 1000000);
        
        try {
            synchronized (thread) {
                thread.wait(ms, ns);
            }
        }
        catch (InterruptedException e) {
            // Sets the interrupt again, so the caller can tell it from an unpark.
            thread.interrupt();
        }
    }

}
