/*
 * Demonstrates the three primitives from the shared LockManager in sequence: a plain Lock guarding
 * a counter shared by two threads, a ReadWriteLock whose write hold keeps a reader waiting, and
 * LockSupport parking and waking one thread. Each stage joins its threads before the next one
 * starts.
 */
import com.dravivik.util.lock.Lock;
import com.dravivik.util.lock.LockFactory;
import com.dravivik.util.lock.LockManager;
import com.dravivik.util.lock.LockSupport;
import com.dravivik.util.lock.ReadWriteLock;

/**
 * Takes the shared LockManager and uses its Lock, ReadWriteLock and LockSupport.
 */
public class LockExample {
    private static int counter = 0;

    public static void main(String[] args) throws Exception {
        LockManager manager = LockManager.getInstance();
        System.out.println("manager: " + manager.getClass().getName());
        LockFactory factory = manager.createLockFactory();

        Lock lock = factory.createLock();
        // Each thread does 10000 increments under the lock, so the two threads together should
        // print 20000.
        Runnable add = () -> {
            for (int i = 0; i < 10000; i++) {
                lock.lock();
                counter++;
                lock.unlock();
            }
        };
        Thread first = new Thread(add);
        Thread second = new Thread(add);
        first.start();
        second.start();
        first.join();
        second.join();
        System.out.println("lock: two threads counted to " + counter);

        ReadWriteLock rw = factory.createReadWriteLock();
        rw.lockWrite();
        Thread reader = new Thread(() -> {
            rw.lockRead();
            System.out.println("read/write lock: reader got in after the writer left");
            rw.unlockRead();
        });
        reader.start();
        // Gives the reader time to start and block on the read lock while main still holds the
        // write lock.
        Thread.sleep(100);
        System.out.println("read/write lock: writer leaves");
        rw.unlockWrite();
        reader.join();

        LockSupport support = manager.createLockSupport();
        Thread parked = new Thread(() -> {
            support.park();
            System.out.println("lock support: parked thread woke up");
        });
        parked.start();
        // Waits until the thread is actually parked, so the unpark below wakes a real wait rather
        // than arriving first.
        while (parked.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        System.out.println("lock support: unparking");
        support.unpark(parked);
        parked.join();
    }
}
