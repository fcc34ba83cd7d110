/*
 * Checks that getInstance returns a J15LockManager and that a second call returns that same
 * object.
 */
package com.dravivik.util.lock;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dravivik.util.lock.j15.J15LockManager;

public class LockManagerTest {
    @Test
    public void getInstanceLoadsTheJ15ManagerOnce() {
        LockManager manager = LockManager.getInstance();
        assertTrue(manager instanceof J15LockManager);
        assertSame(manager, LockManager.getInstance());
    }
}
