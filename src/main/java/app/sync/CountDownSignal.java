package app.sync;

/**
 * A count-down latch that can be set again: await blocks until countDown has brought the count to
 * zero. The recorder's synchronous pixel copier waits on it for the copy's listener.
 */
public final class CountDownSignal {
    private int count;

    public CountDownSignal(int count) {
        this.count = count;
    }

    public synchronized void setCount(int count) {
        this.count = count;
    }

    public synchronized void countDown() {
        if (count > 0 && --count == 0) {
            notifyAll();
        }
    }

    public synchronized void await() throws InterruptedException {
        while (count > 0) {
            wait();
        }
    }
}
