package tasks;

import android.content.pm.ShortcutInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import games.bridge.ArrayImmutableList;
import playgames.ShortcutsResult;
import shortcuts.ExecutorPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Continuation selected by kind; kind 13 (the shortcut sync of dispatch.TaskDispatcher kind 27)
 * turns the shortcuts the games service answered into the changes to make: Play Games' current
 * dynamic shortcuts give way to the answered ones, and its pinned shortcuts stay enabled only
 * when the answer still holds their id.
 */
public final class TaskContinuationDispatcher implements Continuation {
    public final Object first;
    public final int kind;
    public final Object second;

    public TaskContinuationDispatcher(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        // getResult throws if the task failed, so a failed sync never yields a result.
        List answered = (List) task.getResult();
        // Shortcuts are matched by id alone; repeated ids collapse in the set.
        Set<String> answeredIds = new HashSet<>();
        for (Object shortcut : answered) {
            answeredIds.add(((ShortcutInfo) shortcut).getId());
        }
        List toDisable = new ArrayList();
        List toEnable = new ArrayList();
        // second holds the pinned shortcuts; only Play Games' ones are sorted, others left alone.
        for (Object shortcut : ExecutorPool.filterShortcuts((ArrayImmutableList) second)) {
            (answeredIds.contains(((ShortcutInfo) shortcut).getId()) ? toEnable : toDisable).add(shortcut);
        }
        // All of Play Games' current dynamic shortcuts are removed and the answered list added
        // whole.
        return new ShortcutsResult(ExecutorPool.filterShortcuts((ArrayImmutableList) first), answered, toDisable, toEnable);
    }
}
