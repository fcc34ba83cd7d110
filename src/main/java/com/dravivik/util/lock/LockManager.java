/*
 * Holds one process-wide LockManager, created lazily on the first getInstance call, and defines
 * what each manager supplies: a support check, lock factories and park/unpark helpers. Creation
 * first loads the manager class named by the constant through reflection. It falls back to
 * SyncLockManager when that load fails or the manager reports itself unsupported.
 */
package com.dravivik.util.lock;

import com.dravivik.util.Tools;

/**
 * 锁管理器<br>
 * 
 * 
 */
public abstract class LockManager {
    private static final String LOCK_MANAGER_J15_CLASSNAME = "com.dravivik.util.lock.j15.J15LockManager";
    /**
     * Marked volatile so that the double-checked read in getInstance sees a fully built manager.
     */
    private static volatile LockManager instance = null;
    
    public static LockManager getInstance(){
        if (instance == null) {
            synchronized (LockManager.class) {
                if (instance == null) {
                    instance = createInstance();
                }
            }
        }
        return instance;
    }

    private static LockManager createInstance() {
        LockManager lm = createInstance(LOCK_MANAGER_J15_CLASSNAME);
        return lm != null ? lm : new SyncLockManager();
    }
    
    /**
     * Any Throwable, such as a missing class or a linkage error, is printed and turned into null,
     * so the caller falls back.
     */
    private static LockManager createInstance(String lockManagerClassName){
        try{
            Class clazz = Class.forName(lockManagerClassName);
            LockManager manager = (LockManager)Tools.newInstance(clazz);
            if( !manager.isSupported() ){
                return null;
            }
            return manager;
        }catch(Throwable e){
            e.printStackTrace();
        }
        
        return null;
    }

    public abstract boolean isSupported();

    public abstract LockFactory createLockFactory();

    public abstract LockSupport createLockSupport();
    
    public abstract LockSupport createLockSupport(boolean isSysStable);

}
