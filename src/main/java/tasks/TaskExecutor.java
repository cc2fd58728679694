/*
 * execute2 takes a Task2 and returns a value of Task2's type E.
 */
package tasks;

public interface TaskExecutor {
    <E> E execute2(Task2<E> worker);

    interface Task2<E> {
        E execute();
    }
}
