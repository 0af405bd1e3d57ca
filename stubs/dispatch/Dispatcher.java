// Stand-in for Volley's CacheDispatcher and NetworkDispatcher: a thread draining one queue.
package dispatch;

import queue.RequestQueue;

import java.util.concurrent.BlockingQueue;

public final class Dispatcher extends Thread {
    public final BlockingQueue<Object> queue;
    public final RequestQueue owner;
    public volatile boolean quit;

    public Dispatcher(BlockingQueue<Object> queue, RequestQueue owner) {
        this.queue = queue;
        this.owner = owner;
        // A daemon, so a waiting dispatcher never keeps a JVM (tests, the start command) alive.
        setDaemon(true);
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                Object request = queue.take();
                // The cache holds no responses here: a cache miss goes on to the network, and
                // a request the network took is finished.
                if (queue == owner.cacheQueue) {
                    owner.networkQueue.add(request);
                } else {
                    owner.currentRequests.remove(request);
                }
            } catch (InterruptedException e) {
                // quit() interrupts the wait; anything else keeps the dispatcher running.
            }
        }
    }
}
