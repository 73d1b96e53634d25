package com.welvetix.core;

import com.welvetix.init.ConfigInitializer;
import com.welvetix.init.ParameterInitializer;

import java.util.Vector;

/**
 * Runs a queue of background tasks repeatedly on a worker thread, pausing between rounds.
 */
public final class TaskRunner {
	
	Vector<Runnable> tasks = new Vector<Runnable>();
	
	private static TaskRunner instance = null;
	
	/**
	 * The first call also runs config and parameter initialisation once; there is no locking, so
	 * racing first calls can each create an instance.
	 */
	public static TaskRunner getInstance() {
	    if (null == instance) {
		instance = new TaskRunner();
		ConfigInitializer.initialize();
		ParameterInitializer.initialize();
	    }
	    return instance;
	}
	
	public final void enqueue(Runnable r) {
		tasks.add(r);
		
    	// The worker is started once and never replaced; after its loop ends on an empty queue,
    	// later tasks are added but never run.
    	if (null == worker) { //if worker not started
    		worker = new QueueWorker();
    		worker.start();

    	}
	}
	
	public final void dequeue(Runnable r) {
		tasks.remove(r);
	}
	
	final class QueueWorker extends Thread {
		
		private TaskRunner owner;

		public QueueWorker() {
			super("Zoop QT");
			owner = TaskRunner.this;
		}
		
		public final void run() {

			// Task count is read once per round, so tasks added in the middle of a round wait for
			// the next one, and a removal can shift the indexes.
			int size = owner.tasks.size();
			
			while (size > 0 ) {

				for (int i = 0; i < size; i++) {
					Runnable r = owner.tasks.get(i);
					r.run();
				}		
				// pause between rounds, configured in seconds
				long t = 1000 * ParameterStore.getInstance().getIntKey( 878194 );
				try {
					sleep(t);
				} catch (InterruptedException e) { }
				size = owner.tasks.size();
			}
		}
	}
	private QueueWorker worker = null;
}
