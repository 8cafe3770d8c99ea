/*
 * Each start() creates a fresh Run and makes it current. The per-task listeners check current
 * before acting, which is how answers from an older run are ignored. Each task index is counted
 * once, and the joined answer goes to wrapped when the count of missing answers reaches zero.
 */
package com.zp.zptvstation.network.listener;

import com.zp.zptvstation.common.state.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs several loads at once and reports them as one answer to the wrapped listener.
 * <p>
 * start(fromCache) runs every added task with its own listener and fromCache. When all answered,
 * their lists are joined in task order: one onResult after network answers, or one onData after
 * cache answers (with the oldest saved time, or 0 and null if any task had nothing cached). A task
 * answering NO_DATA adds nothing; NO_DATA is reported only when the joined list is empty. Any other
 * error is reported at once and the rest of that run is dropped, as is everything of a run that a
 * later start() replaced.
 * <p>
 * Used directly as a request's listener, it hands the answer on to the wrapped listener unchanged.
 */
public class ParallelDataListener implements DataListener<Object> {

    public interface Task {
        void run(DataListener<Object> listener, boolean fromCache);
    }

    private final DataListener<Object> wrapped;
    private final List<Task> tasks = new ArrayList<Task>();
    /**
     * Only the latest Run. accepts() drops answers from any other run.
     */
    private Run current;

    public ParallelDataListener(DataListener<Object> wrapped) {
        this.wrapped = wrapped;
    }

    public void addTask(Task task) {
        tasks.add(task);
    }

    public void start(boolean fromCache) {
        // With no tasks added, remaining starts at 0 and nothing ever reaches wrapped, because
        // answer() is only called from a task listener.
        Run run = new Run(tasks.size());
        current = run;
        for (int i = 0; i < tasks.size(); i++) {
            // A task may answer synchronously inside run(). That still works because current was
            // set before the loop.
            tasks.get(i).run(run.listenerAt(i), fromCache);
        }
    }

    @Override
    public void onError(int code, String msg) {
        wrapped.onError(code, msg);
    }

    @Override
    public void onResult(List<Object> list) {
        wrapped.onResult(list);
    }

    @Override
    public void onData(long timestamp, List<Object> list) {
        wrapped.onData(timestamp, list);
    }

    /**
     * The answers of one start().
     */
    private class Run {
        /**
         * Pre-filled with nulls so set(index) works in any answer order. A null part means NO_DATA
         * or a cache miss, and it is skipped when joining.
         */
        private final List<List<Object>> parts = new ArrayList<List<Object>>();
        /**
         * Stops a task that answers twice from decrementing remaining twice and finishing the run
         * early.
         */
        private final boolean[] answered;
        private int remaining;
        private boolean failed;
        private boolean fromCache;
        private boolean cacheMissing;
        private long savedTime;
        private String lastMessage;

        Run(int count) {
            answered = new boolean[count];
            remaining = count;
            for (int i = 0; i < count; i++) {
                parts.add(null);
            }
        }

        DataListener<Object> listenerAt(final int index) {
            return new DataListener<Object>() {
                @Override
                public void onError(int code, String msg) {
                    if (!accepts(index)) {
                        return;
                    }
                    if (code == LoadState.NO_DATA) {
                        // Only the last NO_DATA message is kept. For example, if tasks A and B
                        // both answer empty and B answers second, B's msg is reported.
                        lastMessage = msg;
                        answer(index, null);
                    } else {
                        // failed makes accepts() reject every later answer of this run, so wrapped
                        // gets this single error and no joined answer.
                        failed = true;
                        wrapped.onError(code, msg);
                    }
                }

                @Override
                public void onResult(List<Object> list) {
                    if (accepts(index)) {
                        answer(index, list);
                    }
                }

                @Override
                public void onData(long timestamp, List<Object> list) {
                    if (!accepts(index)) {
                        return;
                    }
                    // A single cache answer marks the whole run as a cache run.
                    fromCache = true;
                    if (list == null) {
                        cacheMissing = true;
                    } else if (savedTime == 0 || timestamp < savedTime) {
                        savedTime = timestamp;
                    }
                    answer(index, list);
                }
            };
        }

        private boolean accepts(int index) {
            // The run must still be current, must not have failed, and this index must not have
            // answered yet.
            return current == this && !failed && !answered[index];
        }

        private void answer(int index, List<Object> list) {
            answered[index] = true;
            parts.set(index, list);
            // With three tasks, the first two answers return here and the third one joins the
            // parts.
            if (--remaining > 0) {
                return;
            }
            List<Object> joined = new ArrayList<Object>();
            for (List<Object> part : parts) {
                if (part != null) {
                    joined.addAll(part);
                }
            }
            // In a cache run with nothing missing, even an empty joined list goes out through
            // onData, never as NO_DATA.
            if (fromCache) {
                if (cacheMissing) {
                    wrapped.onData(0, null);
                } else {
                    wrapped.onData(savedTime, joined);
                }
            } else if (joined.isEmpty()) {
                // lastMessage is null here when every task answered onResult with an empty list.
                wrapped.onError(LoadState.NO_DATA, lastMessage);
            } else {
                wrapped.onResult(joined);
            }
        }
    }
}
