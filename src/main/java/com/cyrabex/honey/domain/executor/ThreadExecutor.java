/*
 * Abstraction for handing a Runnable to some implementation that runs it.
 */
package com.cyrabex.honey.domain.executor;

public interface ThreadExecutor {
    void execute(Runnable runnable);
}
