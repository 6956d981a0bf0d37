package worker;

/** What a worker's doWork returns. */
public class WorkResult {
}
