/*
 * Runs each locking rule once per manager from managers(), so both implementations are held to
 * identical behaviour. Contention is checked by taking locks on short-lived threads via
 * inOtherThread, which bounds every cross-thread check at five seconds.
 */
package com.dravivik.util.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

import com.dravivik.util.lock.j15.J15LockManager;

/**
 * The rules both managers share, run against the Sync and the J15 factory and support.
 */
@RunWith(Parameterized.class)
public class LockRulesTest {
    @Parameters(name = "{index}: {0}")
    public static Object[] managers() {
        // Each element becomes the injected manager field for one full run of every test.
        return new Object[] { new SyncLockManager(), new J15LockManager() };
    }

    @Parameter
    public LockManager manager;

    /** Runs the job on another thread and returns its result, waiting at most five seconds. */
    private static boolean inOtherThread(Callable<Boolean> job) throws Exception {
        FutureTask<Boolean> task = new FutureTask<Boolean>(job);
        new Thread(task).start();
        // The five-second bound turns a hang into a TimeoutException instead of a stuck test.
        return task.get(5, TimeUnit.SECONDS);
    }

    private static boolean throwsIllegalMonitorState(Runnable unlock) {
        try {
            unlock.run();
            return false;
        }
        catch (IllegalMonitorStateException e) {
            return true;
        }
    }

    /** Takes the lock on another thread, releases it there, and tells whether it was taken. */
    private static boolean otherTakes(Callable<Boolean> take, Runnable release) throws Exception {
        // Releasing only when taken keeps the lock's state unchanged for the caller's next check.
        return inOtherThread(() -> {
            boolean taken = take.call();
            if (taken) {
                release.run();
            }
            return taken;
        });
    }

    @Test
    public void lockExcludesOtherThreadsUntilEveryReentryIsReleased() throws Exception {
        Lock lock = manager.createLockFactory().createLock(true);
        lock.lock();
        // Re-entry raises the hold count to 2.
        assertTrue(lock.tryLock());
        assertFalse(otherTakes(lock::tryLock, lock::unlock));
        assertFalse(inOtherThread(() -> lock.tryLock(50)));
        // Only the owner may unlock; another thread gets IllegalMonitorStateException.
        assertTrue(inOtherThread(() -> throwsIllegalMonitorState(lock::unlock)));
        lock.unlock();
        // After one of two releases the count is 1, so the lock is still held.
        assertFalse(otherTakes(lock::tryLock, lock::unlock));
        lock.unlock();
        assertTrue(otherTakes(lock::tryLock, lock::unlock));
        // With the count at 0, one more unlock is an error.
        assertTrue(throwsIllegalMonitorState(lock::unlock));
    }

    @Test
    public void readersShareAndKeepWritersOut() throws Exception {
        ReadWriteLock lock = manager.createLockFactory().createReadWriteLock();
        lock.lockRead();
        // Read holds are shared, so a second reader gets in at once.
        assertTrue(otherTakes(lock::tryLockRead, lock::unlockRead));
        assertFalse(otherTakes(lock::tryLockWrite, lock::unlockWrite));
        assertFalse(inOtherThread(() -> lock.tryLockWrite(50)));
        lock.unlockRead();
        assertTrue(otherTakes(lock::tryLockWrite, lock::unlockWrite));
        // The only read hold was released, so another unlockRead has nothing to release.
        assertTrue(throwsIllegalMonitorState(lock::unlockRead));
    }

    @Test(timeout = 10000)
    public void writerExcludesOthersAndMayTakeReadHolds() throws Exception {
        ReadWriteLock lock = manager.createLockFactory().createReadWriteLock(true);
        lock.lockWrite();
        // Write count 1, then a read hold, then write counts 2 and 3 after the next two calls.
        assertTrue(lock.tryLockRead());
        assertTrue(lock.tryLockWrite());
        lock.lockWrite();
        assertFalse(otherTakes(lock::tryLockRead, lock::unlockRead));
        assertFalse(inOtherThread(() -> lock.tryLockRead(50)));
        assertTrue(inOtherThread(() -> throwsIllegalMonitorState(lock::unlockWrite)));
        lock.unlockRead();
        lock.unlockWrite();
        lock.unlockWrite();
        // Two of three write holds released leaves count 1, so others are still excluded.
        assertFalse(otherTakes(lock::tryLockWrite, lock::unlockWrite));
        lock.unlockWrite();
        assertTrue(otherTakes(lock::tryLockRead, lock::unlockRead));
        assertTrue(throwsIllegalMonitorState(lock::unlockWrite));
    }

    @Test
    public void unparkWakesAParkedThreadAndTimedParkReturns() throws Exception {
        final LockSupport support = manager.createLockSupport();
        Thread parked = new Thread(() -> support.park());
        // A daemon thread cannot keep the JVM alive if park never returns.
        parked.setDaemon(true);
        parked.start();
        long deadline = System.currentTimeMillis() + 5000;
        // The deadline stops the loop after five seconds even if the thread never parks.
        while (parked.getState() != Thread.State.WAITING && System.currentTimeMillis() < deadline) {
            Thread.sleep(1);
        }
        support.unpark(parked);
        parked.join(5000);
        assertFalse(parked.isAlive());
        assertTrue(inOtherThread(() -> {
            // 20 ms in nanoseconds; returning at all shows the timed park ends without an unpark.
            support.park(TimeUnit.MILLISECONDS.toNanos(20));
            return true;
        }));
    }
}
